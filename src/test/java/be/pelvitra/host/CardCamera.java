package be.pelvitra.host;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.R;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import java.lang.reflect.Field;

/**
 * The camera boundary Robolectric lacks: what the barcode view's decoder thread does when a frame
 * holds a code, handing the view's result handler a decoded result.
 */
public final class CardCamera {
    private CardCamera() {
    }

    /** Shows [code] to the barcode view on screen under [root], then lets the app settle. */
    public static void show(View root, String code) throws ReflectiveOperationException {
        BarcodeView view = find(root);
        if (view == null) throw new AssertionError("No barcode view on screen");
        Field field = BarcodeView.class.getDeclaredField("resultHandler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(view);
        BarcodeResult result = new BarcodeResult(new Result(code, null, null, BarcodeFormat.CODE_128), null);
        handler.obtainMessage(R.id.zxing_decode_succeeded, result).sendToTarget();
        UserSteps.settle();
    }

    private static BarcodeView find(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof BarcodeView) return (BarcodeView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BarcodeView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
