// Stand-in for RxPermissions' com.tbruyelle.rxpermissions3.RxPermissionsFragment (RxPermissions is
// not served): a headless fragment that asks Android for permissions and reports whether all of
// them were granted.
package com.tbruyelle.rxpermissions3;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {

    private final Map<Integer, ObservableEmitter<Boolean>> pending = new HashMap<>();
    private int nextRequestCode = 42;

    void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
        // Each request takes a new code, counting up from 42; the library sends every request with
        // the one code 42.
        int requestCode = nextRequestCode++;
        pending.put(requestCode, emitter);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        ObservableEmitter<Boolean> emitter = pending.remove(requestCode);
        if (emitter == null) {
            return;
        }
        boolean all = permissions.length > 0;
        for (int result : grantResults) {
            all &= result == android.content.pm.PackageManager.PERMISSION_GRANTED;
        }
        emitter.onNext(all && grantResults.length == permissions.length);
        emitter.onComplete();
    }
}
