/*
 * Two-step info screen. The first button click swaps in the second info text and relabels the
 * button OK. The next click opens Levels. bMyAllInfo records which step is showing and starts
 * false.
 */
package alex.mo.schoolquestions.ui;

import alex.mo.schoolquestions.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TestScoreInfo extends AppCompatActivity implements View.OnClickListener {
    TextView textInfo;
    Button buttonInfo;
    boolean bMyAllInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_score_info);

        textInfo = findViewById(R.id.text_info);
        buttonInfo = findViewById(R.id.button_info);
        buttonInfo.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (bMyAllInfo) {
            startActivity(new Intent(this, Levels.class));
        } else {
            textInfo.setText(R.string.score_info_2);
            buttonInfo.setText(R.string.OK);
            bMyAllInfo = true;
        }
    }
}
