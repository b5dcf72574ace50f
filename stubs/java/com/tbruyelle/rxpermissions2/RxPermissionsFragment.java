// Stand-in for RxPermissions' headless fragment: requestPermissions / onRequestPermissionsResult for the emitters waiting on them.
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import io.reactivex.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {
    private final SparseArray<ObservableEmitter<Boolean>> waiting = new SparseArray<>();
    private int next = 42;

    public RxPermissionsFragment() { setRetainInstance(true); }

    void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
        // Codes count up from 42 and wrap within 0 to 255, while the library uses code 42 for
        // every request and matches results by permission.
        int code = next++ & 0xff;
        waiting.put(code, emitter);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ObservableEmitter<Boolean> emitter = waiting.get(requestCode);
        if (emitter == null) return;
        waiting.remove(requestCode);
        boolean all = grantResults.length == permissions.length;
        for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
        emitter.onNext(all);
        emitter.onComplete();
    }
}
