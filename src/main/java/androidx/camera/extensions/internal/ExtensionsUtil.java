package androidx.camera.extensions.internal;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.extensions.impl.AutoImageCaptureExtenderImpl;
import androidx.camera.extensions.impl.BeautyImageCaptureExtenderImpl;
import androidx.camera.extensions.impl.BokehImageCaptureExtenderImpl;
import androidx.camera.extensions.impl.HdrImageCaptureExtenderImpl;
import androidx.camera.extensions.impl.ImageCaptureExtenderImpl;
import androidx.camera.extensions.impl.NightImageCaptureExtenderImpl;

/**
 * Static helpers only; the private constructor blocks instantiation.
 */
public final class ExtensionsUtil {
    private ExtensionsUtil() { }

    /**
     * Creates an {@link ImageCaptureExtenderImpl} instance based on the passed in extension mode.
     *
     * @param cameraId The camera id of the camera used.
     * @param cameraCharacteristics The camera2 {@link CameraCharacteristics} of the camera used.
     * @param extensionMode The extension mode: 1 bokeh, 2 HDR, 3 night, 4 beauty, 5 auto.
     *
     * @return {@link ImageCaptureExtenderImpl} instance or null. If the passed in mode is
     * unrecognized or the extender classes are unavailable, null would be returned.
     */
    public static ImageCaptureExtenderImpl createImageCaptureExtenderImpl(
            String cameraId,
            CameraCharacteristics cameraCharacteristics,
            int extensionMode) {
        ImageCaptureExtenderImpl extender = null;
        // A missing extender class shows up as NoClassDefFoundError on first use, so construction
        // must stay inside this try.
        try {
            switch (extensionMode) {
                case 1:
                    extender = new BokehImageCaptureExtenderImpl();
                    break;
                case 2:
                    extender = new HdrImageCaptureExtenderImpl();
                    break;
                case 3:
                    extender = new NightImageCaptureExtenderImpl();
                    break;
                case 4:
                    extender = new BeautyImageCaptureExtenderImpl();
                    break;
                case 5:
                    extender = new AutoImageCaptureExtenderImpl();
                    break;
                default:
                    // Unrecognized modes, including 0 and negatives, return null without calling
                    // init.
                    return null;
            }

            // init runs inside the try, so a NoClassDefFoundError raised while initializing also
            // returns null rather than an uninitialized extender. extender is never null here
            // because unknown modes have already returned.
            extender.init(cameraId, cameraCharacteristics);
            return extender;
        } catch (NoClassDefFoundError e) {
            // The extender classes may be missing on the platform.
            return null;
        }
    }
}
