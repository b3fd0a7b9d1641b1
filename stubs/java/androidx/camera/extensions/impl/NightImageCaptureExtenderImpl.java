// Stand-in for androidx.camera:camera-extensions-stub (not served): the OEM camera-extension type that
// androidx/camera/extensions/internal/ExtensionsUtil creates; no vendor extension is available here.
package androidx.camera.extensions.impl;

import android.hardware.camera2.CameraCharacteristics;

/** Stand-in, see {@link ImageCaptureExtenderImpl}. */
public final class NightImageCaptureExtenderImpl implements ImageCaptureExtenderImpl {
    @Override
    public boolean isExtensionAvailable(String cameraId, CameraCharacteristics cameraCharacteristics) {
        // Always false, unlike a vendor's implementation.
        return false;
    }

    @Override
    public void init(String cameraId, CameraCharacteristics cameraCharacteristics) {
        // no-op stand-in
    }
}
