/*
 * Asks the Play review API for a review flow and launches it on the given activity. Both the
 * request and the launch are asynchronous tasks. The launch happens only inside the request's
 * completion listener, and only when that request succeeded. A failure is only logged.
 */
package alex.mo.schoolquestions.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

public class AppReview {

    Activity activity;

    public AppReview(Activity activity) {
        this.activity = activity;
    }

    public void show() {

        ReviewManager manager = ReviewManagerFactory.create(activity);
        // requestReviewFlow returns a task straight away; the ReviewInfo it yields is needed
        // before launchReviewFlow can be called.
        Task<ReviewInfo> request = manager.requestReviewFlow();

        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Log.d("happy", "ReviewManager isSuccessful");
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                // The success listener is empty, so nothing follows the flow, whether or not a
                // review was actually left.
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnSuccessListener(aVoid -> {
                });
            } else {
                Log.d("happy", "ReviewManager Error");
            }
        });

    }


}
