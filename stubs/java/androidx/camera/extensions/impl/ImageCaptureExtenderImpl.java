// Stand-in for androidx.camera:camera-extensions-stub (not served): the OEM camera-extension type that
// androidx/camera/extensions/internal/ExtensionsUtil creates; no vendor extension is available here.
package androidx.camera.extensions.impl;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Stand-in for the OEM camera-extensions interface: androidx.camera:camera-extensions-stub is not
 * served on Maven Central here. Compiled with the app (so it also exists at run time on the JVM).
 */
public interface ImageCaptureExtenderImpl {
    /**
     * The library interface declares more methods.
     */
    boolean isExtensionAvailable(String cameraId, CameraCharacteristics cameraCharacteristics);

    void init(String cameraId, CameraCharacteristics cameraCharacteristics);
}
