/*
 * Declares the contract for a printer link: connect by address, disconnect, exchange raw bytes,
 * draw a bitmap in a given rectangle, and report status.
 */
package fenreMex;

import android.graphics.Bitmap;

public interface PrinterInterface {

    public boolean connect(String address);

    public void disconnect();

    public void Write(byte[] data);

    public void Read(byte[] buffer, int offset, int length);

    public void drawGraphic(int left, int top, int width, int height, Bitmap image);

    public String printerStatus();

    public int GetStatus();
}
