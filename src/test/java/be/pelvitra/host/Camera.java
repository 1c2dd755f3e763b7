package be.pelvitra.host;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera.CameraInfo;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

/**
 * The device's camera, which Robolectric lacks: one back camera, a preview surface the display
 * sizes, and frames that show what the host holds before the lens. Registered for every test in
 * robolectric.properties; the app opens and reads it through android.hardware.Camera as usual.
 */
@Implements(android.hardware.Camera.class)
public class Camera extends ShadowCamera {
    private static volatile android.hardware.Camera opened;
    private volatile boolean frameAsked;

    @Resetter
    public static void reset() {
        opened = null;
    }

    @Implementation
    protected static int getNumberOfCameras() {
        return 1;
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, CameraInfo info) {
        info.facing = CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
    }

    @Implementation
    protected static android.hardware.Camera open(int cameraId) {
        opened = ShadowCamera.open(cameraId);
        return opened;
    }

    @Override
    @Implementation
    protected void setOneShotPreviewCallback(android.hardware.Camera.PreviewCallback callback) {
        super.setOneShotPreviewCallback(callback);
        frameAsked = callback != null;
    }

    /**
     * Holds a QR code of [text] before the lens of the camera previewed in [root]: the display
     * gives the preview its surface, and the next frame the app asks for shows the code.
     */
    public static void show(View root, String text) {
        TextureView preview = find(root);
        if (preview == null) throw new AssertionError("No camera preview on screen");
        if (preview.getSurfaceTexture() == null) {
            SurfaceTexture surface = new SurfaceTexture(0);
            preview.setSurfaceTexture(surface);
            preview.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, preview.getWidth(), preview.getHeight());
        }
        for (int i = 0; i < 100 && lens() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
        Camera lens = lens();
        if (lens == null) throw new AssertionError("The app asked the camera for no frame");
        android.hardware.Camera.Size size = opened.getParameters().getPreviewSize();
        lens.frameAsked = false;
        lens.invokePreviewCallback(frame(text, size.width, size.height));
        // The decoder reads the frame on its own thread and hands its result to the main thread.
        for (int i = 0; i < 20; i++) {
            pause();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The camera in use, once it waits for a frame. */
    private static Camera lens() {
        android.hardware.Camera camera = opened;
        Camera lens = camera == null ? null : (Camera) Shadow.extract(camera);
        return lens != null && !lens.isReleased() && lens.frameAsked ? lens : null;
    }

    /** An NV21 frame: the code, black on white, centred in the luminance plane; grey chroma. */
    private static byte[] frame(String text, int width, int height) {
        int side = Math.min(width, height) / 2;
        BitMatrix code;
        try {
            code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        } catch (WriterException e) {
            throw new AssertionError(e);
        }
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 0xff);
        java.util.Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) frame[(top + y) * width + left + x] = 0;
            }
        }
        return frame;
    }

    private static TextureView find(View view) {
        if (view instanceof TextureView) return (TextureView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextureView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void pause() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
