/*
 * Receives a finished test in the "currentTest" extra and counts the answers that equal each
 * question's correct index. It stores that count in the test and shows it as "N out of M". The
 * home button goes back to MainActivity. The review button sends the scored test to
 * QuestionActivity with "isReview" set to true.
 */
package com.velderia.ctdmv;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.velderia.ctdmv.model.Test;

/**
 * Shows the score of a finished test and lets the user review its questions.
 */
public class ResultsActivity extends Activity {

    Context currentContext = this;
    Test currentTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.results_activity);

        // Set the action bar
        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.back_action_bar, (ViewGroup) findViewById(android.R.id.content).getRootView(),
                false);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setCustomView(v);
        ImageButton homeButton = (ImageButton) v.findViewById(R.id.back_button);
        // Reuses the back action bar layout but swaps its icon for the home image.
        homeButton.setImageResource(R.drawable.home_button);
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(currentContext, MainActivity.class);
                // CLEAR_TOP removes the activities above the existing MainActivity in the task
                // instead of stacking another copy on top of them.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        currentTest = getIntent().getExtras().getParcelable("currentTest");
        int numCorrect = 0;
        // The loop runs over the user's answers, not the questions, so unanswered questions at the
        // end count as wrong. The answer list must not be longer than the question list.
        for (int i = 0; i < currentTest.getUserAnswerList().size(); i++) {
            // The Integer is unboxed, so values are compared rather than references. For example,
            // answers [0, 0, 1] against correct indexes [0, 2, 1] give 2.
            if (currentTest.getUserAnswerList().get(i) == currentTest.getQuestionList().get(i).getCorrectAnswer()) {
                numCorrect++;
            }
        }
        currentTest.setNumCorrect(numCorrect);
        TextView scoreText = (TextView) findViewById(R.id.score_text);
        // The total is the number of questions, not the number of answers, so three questions with
        // two correct shows "2 out of 3".
        scoreText.setText(currentTest.getNumCorrect() + " out of " + currentTest.getQuestionList().size());

        Button reviewButton = (Button) findViewById(R.id.review_button);
        reviewButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(currentContext, QuestionActivity.class);
                // The test now carries its numCorrect, so the review screen receives the score
                // along with the answers.
                intent.putExtra("currentTest", currentTest);
                intent.putExtra("isReview", true);
                startActivity(intent);
            }
        });
    }
}
