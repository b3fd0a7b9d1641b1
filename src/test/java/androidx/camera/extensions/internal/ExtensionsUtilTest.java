/*
 * Checks the image-capture extender factory for camera id "0" with a null second argument: mode 2
 * must give an HdrImageCaptureExtenderImpl, and mode 9 must give null.
 */
package androidx.camera.extensions.internal;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.camera.extensions.impl.HdrImageCaptureExtenderImpl;

import org.junit.Test;

public class ExtensionsUtilTest {

    @Test
    public void kipIkiHdrBilinmeyenKipNull() {
        assertTrue(ExtensionsUtil.createImageCaptureExtenderImpl("0", null, 2) instanceof HdrImageCaptureExtenderImpl);
        assertNull(ExtensionsUtil.createImageCaptureExtenderImpl("0", null, 9));
    }
}
