package com.velderia.ctdmv;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.velderia.ctdmv.model.Question;
import com.velderia.ctdmv.model.Test;

import java.util.ArrayList;

/**
 * Question Activity
 * This is the class that handles most of the test's functions (Practice or Parent Quiz)
 */
public class QuestionActivity extends FragmentActivity {

    // Current test object
    Test currentTest;
    // Current question
    Question currentQuestion;
    // Holds the index of the current question (used to retrieve objects)
    int questionCount;
    // This holds the index value of the selected answer
    int currentAnswer;
    // Determines whether this is a review, which changes the behavior of certain methods
    boolean isReview;

    // Answer buttons
    Button answerButton1;
    TextView answerButton1text;
    Button answerButton2;
    TextView answerButton2text;
    Button answerButton3;
    TextView answerButton3text;

    // Check images to show which one is correct once the answer is revealed
    ImageView checkImage1;
    ImageView checkImage2;
    ImageView checkImage3;

    // Forward and backward buttons
    ImageButton nextButton;
    ImageButton previousButton;

    // Used for URL for Google
    private GoogleApiClient mClient;
    private static final String TAG = "Question Activity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_activity);

        // Set up action bar
        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.back_action_bar, (ViewGroup) findViewById(android.R.id.content).getRootView(), false);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setCustomView(v);
        ImageButton exitButton = (ImageButton) v.findViewById(R.id.back_button);
        exitButton.setImageResource(R.drawable.exit_button);
        exitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                /*
                Call to onBackPressed because we are using the exit button, which should act as a
                back button (exits without saving result)
                 */
                onBackPressed();
            }
        });

        // Used to transfer the current test object from the previous activity (it holds the current question set and data)
        currentTest = getIntent().getExtras().getParcelable("currentTest");
        // getBoolean returns false when the key is absent, so an intent without "isReview" starts
        // a live test.
        isReview = getIntent().getExtras().getBoolean("isReview");
        // Set the title at top of page
        TextView questionTitle = (TextView) findViewById(R.id.question_title);
        // The title follows the testType codes set in PracticeActivity. Practice codes 1-3 are
        // English and 4-6 Spanish, and any other practice code keeps the layout's title. For the
        // parent quiz, 0 is English and every other code gives Spanish.
        if(currentTest.getIsPractice()) {
            if(currentTest.getTestType() == 1 || currentTest.getTestType() == 2 || currentTest.getTestType() == 3) {
                questionTitle.setText("Practice Test");
            } else if (currentTest.getTestType() == 4 || currentTest.getTestType() == 5 || currentTest.getTestType() == 6) {
                questionTitle.setText("Prueba de Practica");
            }
        } else {
            questionTitle.setText("Parent Quiz");
            if(currentTest.getTestType() == 0) {
                questionTitle.setText("Parent Quiz");
            } else {
                questionTitle.setText("Cuestionario para Padres");
            }
        }
        // Start at the first question
        questionCount = 0;
        // Empty the user answer and correct answer lists (only if it is a fresh attempt at the questions)
        if(!isReview) {
            // Only a fresh attempt clears the answers and the score. A review keeps the answers
            // that came with the Test so they can be compared.
            currentTest.setUserAnswerList(new ArrayList<Integer>());
            currentTest.setNumCorrect(0);
        }
        // Load the first question (attach off-screen view objects to the necessary data)
        // This is the same methods that is invoked when the "Next" button is pressed (see the nextButtonTap method)
        reloadQuestion();

        // Allows Google's AppIndex to propagate Url data to their search engine
        mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /*
    This method updates the question in view to the current question. It runs after onCreate(),
    and each time a "Next" button is pushed. Lays out the answers for a non-review question, and
    highlights the answer choices for a review (either right or wrong)
     */
    private void reloadQuestion() {
        currentQuestion = currentTest.getQuestionList().get(questionCount);
        // -1 means nothing is selected. The highlight switches ignore it, so resetButton does
        // nothing on a fresh question.
        currentAnswer = -1;
        TextView questionCountText = (TextView) findViewById(R.id.question_count);
        // The count is shown 1-based, e.g. index 2 of 20 questions reads "3 of 20".
        questionCountText.setText((questionCount + 1) + " of " + currentTest.getQuestionList().size());
        ImageView questionImage = (ImageView) findViewById(R.id.question_image);
        if(currentQuestion.getImage() != null) {
            questionImage.setVisibility(View.VISIBLE);
            // The image name must match a drawable resource name in this package. getIdentifier
            // returns 0 when no such resource exists.
            int resourceId = getResources().getIdentifier(currentQuestion.getImage(), "drawable", getPackageName());
            questionImage.setImageResource(resourceId);
        } else {
            questionImage.setVisibility(View.GONE);
        }
        TextView questionsText = (TextView) findViewById(R.id.question_text);
        questionsText.setText(currentQuestion.getQuestion());
        answerButton1 = (Button) findViewById(R.id.answer_button1);
        answerButton1text = (TextView) findViewById(R.id.answer_button1_text);
        answerButton1text.setText(currentQuestion.getAnswerList().get(0));
        // Tags 0-2 are answer indexes. They are what answerButtonTap stores in the user answer
        // list and what review compares with getCorrectAnswer.
        answerButton1.setTag(0);
        answerButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                answerButtonTap((Button) v);
            }
        });

        answerButton2 = (Button) findViewById(R.id.answer_button2);
        answerButton2text = (TextView) findViewById(R.id.answer_button2_text);
        answerButton2text.setText(currentQuestion.getAnswerList().get(1));
        answerButton2.setTag(1);
        answerButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                answerButtonTap((Button) v);
            }
        });

        answerButton3 = (Button) findViewById(R.id.answer_button3);
        answerButton3.setTag(2);
        answerButton3text = (TextView) findViewById(R.id.answer_button3_text);
        // A question has two or three answers, and with two the third button and its text are
        // hidden.
        if(currentQuestion.getAnswerList().size() > 2) {
            answerButton3.setVisibility(View.VISIBLE);
            answerButton3text.setVisibility(View.VISIBLE);
            answerButton3text.setText(currentQuestion.getAnswerList().get(2));
            answerButton3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    answerButtonTap((Button) v);
                }
            });
        } else {
            answerButton3text.setVisibility(View.GONE);
            answerButton3.setVisibility(View.GONE);
        }
        nextButton = (ImageButton) findViewById(R.id.next_button);
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                nextButtonTap();
            }
        });

        previousButton = (ImageButton) findViewById(R.id.previous_button);
        previousButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                previousButtonTap();
            }
        });

        TextView correctText = (TextView) findViewById(R.id.correct_text);

        checkImage1 = (ImageView) findViewById(R.id.check_image1);
        checkImage2 = (ImageView) findViewById(R.id.check_image2);
        checkImage3 = (ImageView) findViewById(R.id.check_image3);

        // If this is the first question, do not put the "Previous" button in the view
        if(questionCount == 0) {
            previousButton.setVisibility(View.INVISIBLE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
        }

        // If this is a review question, then follow this procedure
        if(isReview) {
            // Remove highlighting
            resetAllButtons();
            // Make the next button visible (any question can be reviewed)
            nextButton.setVisibility(View.VISIBLE);
            // Review compares the stored answer with the correct one. Both are indexes 0-2, and
            // the highlight switches below mark nothing for any other value.
            if(currentTest.getUserAnswerList().get(questionCount) == currentQuestion.getCorrectAnswer()) {
                // Correct answer
                showCorrectAnswer();
                correctText.setText("Correct");
            } else {
                // Incorrect answer
                showCorrectAnswer();
                // This runs after showCorrectAnswer and only when the two answers differ, so it
                // never repaints the correct button.
                showIncorrectAnswer();
                correctText.setText("Incorrect");
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) answerButton1text.getLayoutParams();
            float d = getApplicationContext().getResources().getDisplayMetrics().density;
            // Converts 35dp to pixels, e.g. a density of 2.0 gives 70px. One params object is
            // shared by all three answer texts, so they all get the same left margin.
            int margin = (int)(35 * d);
            params.setMargins(margin, 0, 0, 0);
            answerButton1text.setLayoutParams(params);
            answerButton2text.setLayoutParams(params);
            answerButton3text.setLayoutParams(params);
            // The buttons are disabled so that a review cannot change the stored answers.
            disableAllButtons();
        // If it is not, proceed with the methods required for a live test question
        } else {
            checkImage1.setVisibility(View.GONE);
            checkImage2.setVisibility(View.GONE);
            checkImage3.setVisibility(View.GONE);
            correctText.setVisibility(View.GONE);
            currentAnswer = -1;
            // userAnswerList is filled strictly in question order, so its size equals the number
            // of answered questions. When questionCount equals that size, the current question has
            // no stored answer and Next stays hidden until one is tapped. Otherwise the stored
            // answer is restored and highlighted. For example, with 3 answers stored and
            // questionCount 1, the answer at userAnswerList.get(1) is shown as selected.
            if(questionCount != currentTest.getUserAnswerList().size()) {
                currentAnswer = currentTest.getUserAnswerList().get(questionCount);
                showCurrentAnswer();
                nextButton.setVisibility(View.VISIBLE);
            } else {
                nextButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /*
    This method calls the highlight method for the selected answer, while removing other selections
     */
    private void answerButtonTap(Button currentButton) {
        // resetButton reads the previous currentAnswer, so it must run before currentAnswer is
        // overwritten, or the earlier highlight would stay on.
        resetButton();
        currentButton.setBackgroundResource(R.drawable.selected_button_shape);
        currentAnswer = (int) currentButton.getTag();
        nextButton.setVisibility(View.VISIBLE);
    }

    /*
    This method controls actions following the push of the 'Next' button
     */
    private void nextButtonTap() {
        // If this is not a review, then handle the answers appropriately
        if(!isReview) {
            // If this question has not been answers, then add this answer
            if(questionCount == currentTest.getUserAnswerList().size()) {
                // Appending is only right because questionCount equals the list size here. That
                // keeps each list index equal to its question index.
                currentTest.addAnswerToList(currentAnswer);
            // If this question has been answered, and this a second attempt, then override the previous value with the new one
            } else {
                // Coming back to an answered question through Previous overwrites its entry in
                // place.
                currentTest.setAnswerInList(questionCount, currentAnswer);
            }
            // Reset the highlighting of the selected answer button
            resetButton();
        }
        // If this is the last question, then proceed to the results
        if(currentTest.getQuestionList().size() == questionCount + 1) {
            // If this is a practice exam for the user, then go to the results page
            if(currentTest.getIsPractice()) {
                // Both branches pass on the same Test, which now holds the user's answers. This
                // activity is not finished here.
                Intent i = new Intent(this, ResultsActivity.class);
                Bundle b = new Bundle();
                b.putParcelable("currentTest", currentTest);
                i.putExtras(b);
                startActivity(i);
            // If it is the parent's quiz, then go to the parent activity instead
            } else {
                Intent i = new Intent(this, ParentActivity.class);
                Bundle b = new Bundle();
                b.putParcelable("currentTest", currentTest);
                i.putExtras(b);
                startActivity(i);
            }
        // If there are more questions, then iterate and reload the next question
        } else {
            questionCount++;
            reloadQuestion();
        }

    }

    /*
    This method handles the Previous button's touch. If this is not a review, and the same method is
    called as the forward button, then reset the answer buttons and then pass it onto the reload
    question.
     */
    private void previousButtonTap() {
        // If the question is not a review, then reset the answer buttons
        if(!isReview) {
            // The same answer buttons are reused for every question, so the current highlight is
            // cleared before moving. reloadQuestion then highlights the stored answer of the
            // earlier question.
            resetButton();
        }
        // Back up one question and reload the question
        questionCount--;
        // Previous is hidden on the first question, so questionCount cannot drop below 0 from the
        // screen.
        reloadQuestion();
    }

    // A helper method to disable all of the answers when reviewing them
    private void disableAllButtons() {
        answerButton1.setEnabled(false);
        answerButton2.setEnabled(false);
        answerButton3.setEnabled(false);
    }

    /*
    This method is used to show the correct answer button when in review mode. The default
    is to just check the correct answer, since this is called both when reviewing a correctly
    answered question, and when a question was missed.
     */
    private void showCorrectAnswer() {
        // Indexes 0-2 map to buttons 1-3, and any other value marks no button.
        switch(currentQuestion.getCorrectAnswer()) {

            // If answer '1' was the correct answer, then mark that button as correct.
            case 0:
                answerButton1.setBackgroundResource(R.drawable.correct_button_shape);
                answerButton1text.setTextColor(Color.WHITE);
                checkImage1.setImageResource(R.drawable.check_button);
                break;

            // If answer '2' was the correct answer, then mark that button as correct.
            case 1:
                answerButton2.setBackgroundResource(R.drawable.correct_button_shape);
                answerButton2text.setTextColor(Color.WHITE);
                checkImage2.setImageResource(R.drawable.check_button);
                break;

            // If answer '3' was the correct answer, then mark that button as correct.
            case 2:
                answerButton3.setBackgroundResource(R.drawable.correct_button_shape);
                answerButton3text.setTextColor(Color.WHITE);
                checkImage3.setImageResource(R.drawable.check_button);
                break;

        }

    }

    /*
    This method highlights the wrong answer button in review mode. It must be called in
    addition to showCorrectAnswer (above) when in review and the answer is incorrect
     */
    private void showIncorrectAnswer() {
        switch(currentTest.getUserAnswerList().get(questionCount)) {

            // If answer '1' was the selected answer, then mark that button as incorrect.
            case 0:
                answerButton1.setBackgroundResource(R.drawable.incorrect_button_shape);
                answerButton1text.setTextColor(Color.WHITE);
                checkImage1.setImageResource(R.drawable.x);
                break;

            // If answer '2' was the selected answer, then mark that button as incorrect.
            case 1:
                answerButton2.setBackgroundResource(R.drawable.incorrect_button_shape);
                answerButton2text.setTextColor(Color.WHITE);
                checkImage2.setImageResource(R.drawable.x);
                break;

            // If answer '3' was the selected answer, then mark that button as incorrect.
            case 2:
                answerButton3.setBackgroundResource(R.drawable.incorrect_button_shape);
                answerButton3text.setTextColor(Color.WHITE);
                checkImage3.setImageResource(R.drawable.x);
                break;

        }
    }

    /*
    This method highlights the current answer button during the test session.
     */
    private void showCurrentAnswer() {
        switch(currentAnswer) {
            case 0:
                answerButton1.setBackgroundResource(R.drawable.selected_button_shape);
                break;
            case 1:
                answerButton2.setBackgroundResource(R.drawable.selected_button_shape);
                break;
            case 2:
                answerButton3.setBackgroundResource(R.drawable.selected_button_shape);
                break;
        }
    }

    /*
    This method resets the color of the selected answer button in the live test session.
     */
    private void resetButton() {
        switch(currentAnswer) {
            case 0:
                answerButton1.setBackgroundResource(R.drawable.button_shape);
                break;
            case 1:
                answerButton2.setBackgroundResource(R.drawable.button_shape);
                break;
            case 2:
                answerButton3.setBackgroundResource(R.drawable.button_shape);
                break;
        }
    }

    /**
     * This resets every button background when switching questions in review mode.
     * Privatized so it can only be used in the QuestionActivity class
     */
    private void resetAllButtons() {
        // The views are reused from the previously reviewed question, so its colors and check or x
        // images are cleared first.
        answerButton1.setBackgroundResource(R.drawable.other_button_shape);
        answerButton1text.setTextColor(Color.BLACK);
        checkImage1.setImageDrawable(null);
        answerButton2.setBackgroundResource(R.drawable.other_button_shape);
        answerButton2text.setTextColor(Color.BLACK);
        checkImage2.setImageDrawable(null);
        answerButton3.setBackgroundResource(R.drawable.other_button_shape);
        answerButton3text.setTextColor(Color.BLACK);
        checkImage3.setImageDrawable(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The client is connected before the AppIndex view starts. onStop ends the view before
        // disconnecting, in reverse order.
        mClient.connect();

        //Google code
        Action viewAction = Action.newAction(
                Action.TYPE_VIEW, // TODO: choose an action type.
                "Question Page", // TODO: Define a title for the content shown.
                // TODO: If you have web page content that matches this app activity's content,
                // make sure this auto-generated web page URL is correct.
                // Otherwise, set the URL to null.
                Uri.parse("http://host/path"),
                // TODO: Make sure this auto-generated app deep link URI is correct.
                Uri.parse("android-app://com.velderia.ctdmv/http/host/path")
        );
        AppIndex.AppIndexApi.start(mClient, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        //Google code
        Action viewAction = Action.newAction(
                Action.TYPE_VIEW, // TODO: choose an action type.
                "Question Page", // TODO: Define a title for the content shown.
                // TODO: If you have web page content that matches this app activity's content,
                // make sure this auto-generated web page URL is correct.
                // Otherwise, set the URL to null.
                Uri.parse("http://host/path"),
                // TODO: Make sure this auto-generated app deep link URI is correct.
                Uri.parse("android-app://com.velderia.ctdmv/http/host/path")
        );
        AppIndex.AppIndexApi.end(mClient, viewAction);
        mClient.disconnect();
    }

}
