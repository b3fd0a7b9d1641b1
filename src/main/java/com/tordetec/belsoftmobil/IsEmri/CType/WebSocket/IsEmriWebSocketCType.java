/*
 * Adds nothing to CTypeBase; it only gives that base its own distinct type.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.WebSocket;

import com.tordetec.belsoftmobil.UygulamaLib.CTypeBase;

public class IsEmriWebSocketCType extends CTypeBase {
}
