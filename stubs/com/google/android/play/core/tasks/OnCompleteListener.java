// Stand-in for play-core's task listener (play-core 1.x is not served).
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {

    void onComplete(Task<T> task);
}
