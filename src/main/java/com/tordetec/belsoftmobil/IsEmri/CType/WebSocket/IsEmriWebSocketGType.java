/*
 * Adds nothing to GTypeBase; it only gives that base its own distinct type.
 */
package com.tordetec.belsoftmobil.IsEmri.CType.WebSocket;

import com.tordetec.belsoftmobil.UygulamaLib.GTypeBase;

public class IsEmriWebSocketGType extends GTypeBase {
}
