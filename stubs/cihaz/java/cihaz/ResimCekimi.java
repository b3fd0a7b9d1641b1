// Stand-in for the camera's picture: under Robolectric CameraX starts, finds the back camera that
// Robolectric's ShadowCameraManager holds, opens it and binds the use cases, but no camera HAL
// delivers a frame, so ImageCapture.takePicture would never finish. This shadow of that one method
// (the file form AbysKamera calls) writes a real JPEG where ImageCapture would save it, then calls
// the app's callback on its executor, as ImageCapture does. Registered in robolectric.properties.
package cihaz;

import android.net.Uri;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ImageCapture.class)
public class ResimCekimi {

    /** Pictures taken so far (each a different shade, so they can be told apart). */
    public static int sayac = 0;
    /** The file written last. */
    public static File sonDosya;

    @Implementation
    protected void takePicture(ImageCapture.OutputFileOptions ayar, Executor executor, ImageCapture.OnImageSavedCallback cevap) {
        // Only file output is handled; the real ImageCapture can also save to a MediaStore URI or
        // an output stream.
        File dosya = ayar.getFile();
        try {
            BufferedImage resim = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = resim.createGraphics();
            g.setColor(new Color(40 * (sayac % 6), 120, 200));
            g.fillRect(0, 0, 640, 480);
            g.setColor(Color.WHITE);
            g.drawString("Resim " + (++sayac), 20, 40);
            g.dispose();
            if (!ImageIO.write(resim, "jpg", dosya)) throw new IOException("jpg yazilamadi");
            sonDosya = dosya;
            executor.execute(() -> cevap.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(dosya))));
        } catch (IOException e) {
            executor.execute(() -> cevap.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.getMessage(), e)));
        }
    }
}
