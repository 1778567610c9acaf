/*
 * Shows the practice-test menu, with English and Spanish variants. Each of the four test buttons
 * writes two shared fields, isPractice and a numeric testType, then calls parseTest. parseTest
 * reads a question file from the app's assets, parses it into a Test, stamps both fields on it and
 * starts QuestionActivity. The language buttons swap all visible texts and rebind the test
 * buttons: English uses codes 1–3 and 0, Spanish uses 4–6 and 7. The home button and the device
 * back key both return to MainActivity.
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
import com.velderia.ctdmv.parser.QuestionXMLParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Practice Activity
 * This class handles the practice test page and its actions
 */
public class PracticeActivity extends Activity {

    // Object variables
    Button test1Button;
    Button test2Button;
    Button test3Button;
    Button parentButton;
    ImageButton homeButton;
    Button englishButton;
    Button spanishButton;
    TextView practiceTitle;
    TextView practiceText;

    // This is used to change to the main menu from buttons in the custom action bar
    Context currentContext = this;

    // These variables are associated with Test objects
    boolean isPractice = true;
    /**
     * Read back by QuestionActivity to pick its title. 1–3 gives the English practice title and
     * 4–6 the Spanish one. When isPractice is false, 0 gives the English parent title and any
     * other value, such as 7, gives the Spanish one.
     */
    int testType;

    /**
     * When this activity is loaded, do the following:
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practice_activity);

        // Set up the action bar
        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The root is passed only so layout params resolve; attachToRoot is false because the
        // action bar takes ownership of the view.
        View v = inflator.inflate(R.layout.back_action_bar, (ViewGroup) findViewById(android.R.id.content).getRootView(), false);
        ActionBar actionBar = getActionBar();
        // Hides the default home, up and title items so only the custom bar view is shown.
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setCustomView(v);
        homeButton = (ImageButton) v.findViewById(R.id.back_button);
        homeButton.setImageResource(R.drawable.home_button);
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Routes the home button through the same path as the device back key, so both end
                // at MainActivity.
                onBackPressed();
            }
        });

        // Main body
        practiceTitle = (TextView) findViewById(R.id.practice_title);
        // Starts in English. The test button labels are not set here, so they show the layout's
        // text until a language button is pressed.
        practiceTitle.setText(R.string.practicetitle_en);
        practiceText = (TextView) findViewById(R.id.practice_text);
        practiceText.setText(R.string.practicetext_en);

        // This sets up the Spanish button
        spanishButton = (Button) findViewById(R.id.spanish_button);
        spanishButton.setText(R.string.spanish);
        // This listener uses test1Button, test2Button, test3Button and parentButton before they
        // are assigned below. That works only because clicks arrive after onCreate returns, when
        // all four fields are set.
        spanishButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                practiceTitle.setText(R.string.practicetitle_sp);
                practiceText.setText(R.string.practicetext_sp);
                test1Button.setText(R.string.test_1_sp);
                // A button keeps one click listener, so this replaces the English binding set in
                // onCreate. Tapping English rebinds it back.
                test1Button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Both fields must be written before parseTest, because parseTest reads
                        // them to stamp the Test.
                        isPractice = true;
                        testType = 4;
                        parseTest("SpanishTest1.txt");
                    }
                });
                test2Button.setText(R.string.test_2_sp);
                test2Button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        isPractice = true;
                        testType = 5;
                        parseTest("SpanishTest2.txt");
                    }
                });
                test3Button.setText(R.string.test_3_sp);
                test3Button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        isPractice = true;
                        testType = 6;
                        parseTest("SpanishTest3.txt");
                    }
                });
                parentButton.setText(R.string.parent_test_sp);
                parentButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // False makes QuestionActivity send the finished quiz to ParentActivity
                        // instead of ResultsActivity.
                        isPractice = false;
                        testType = 7;
                        parseTest("Spanish_Parent_Questions.txt");
                    }
                });
                // The language button labels also switch to Spanish wording, and the English
                // listener restores them.
                englishButton.setText(R.string.english_sp);
                spanishButton.setText(R.string.spanish_sp);
            }
        });

        // This sets up the English button
        englishButton = (Button) findViewById(R.id.english_button);
        englishButton.setText(R.string.english);
        // Restores the same files and codes that onCreate binds. Pressing it first changes nothing
        // but the labels.
        englishButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                practiceTitle.setText(R.string.practicetitle_en);
                practiceText.setText(R.string.practicetext_en);
                test1Button.setText(R.string.test_1_en);
                test1Button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        isPractice = true;
                        testType = 1;
                        parseTest("Test1.txt");
                    }
                });
                test2Button.setText(R.string.test_2_en);
                test2Button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        isPractice = true;
                        testType = 2;
                        parseTest("Test2.txt");
                    }
                });
                test3Button.setText(R.string.test_3_en);
                test3Button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        isPractice = true;
                        testType = 3;
                        parseTest("Test3.txt");
                    }
                });
                parentButton.setText(R.string.parent_test_en);
                parentButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        isPractice = false;
                        testType = 0;
                        parseTest("Parent_Questions.txt");
                    }
                });
                englishButton.setText(R.string.english);
                spanishButton.setText(R.string.spanish);
            }
        });

        // This sets up the Test 1 button
        test1Button = (Button) findViewById(R.id.test1_button);
        // This is the default English binding, which stays in place until a language button
        // rebinds it.
        test1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPractice = true;
                testType = 1;
                parseTest("Test1.txt");
            }
        });

        // This sets up the Test 2 button
        test2Button = (Button) findViewById(R.id.test2_button);
        test2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPractice = true;
                testType = 2;
                parseTest("Test2.txt");
            }
        });

        // This sets up the Test 3 button
        test3Button = (Button) findViewById(R.id.test3_button);
        test3Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPractice = true;
                testType = 3;
                parseTest("Test3.txt");
            }
        });

        // This sets up the Parent Quiz button
        parentButton = (Button) findViewById(R.id.parent_quiz_button);
        parentButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPractice = false;
                testType = 0;
                parseTest("Parent_Questions.txt");
            }
        });

    }

    /*
    This method handles the logic for pressing the back button on the device. Since there is no
    "back" button, take you to the main menu.
     */
    @Override
    public void onBackPressed() {
        // Returns to the main menu instead of closing this screen.
        Intent i = new Intent(currentContext, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are finished, so a new
        // menu screen is not stacked on top.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * This extracts the data from the corresponding file and sends it to the Question Activity
     * where it will be used throughout the test session
     */
    void parseTest(String testXML) {
        try {
            // testXML is an asset file name, for example "Test1.txt". If the file is missing, open
            // throws IOException, which skips straight to the catch. In that case no question
            // screen starts.
            InputStream inputStream = currentContext.getApplicationContext().getAssets().open(testXML);
            QuestionXMLParser parser = new QuestionXMLParser();
            // The parse must finish before getParsedTest, which returns the Test built from this
            // stream.
            parser.getQuestionsFromParser(inputStream);
            Test newTest = parser.getParsedTest();
            // These values are set on the parsed Test before it is put in the Bundle, so
            // QuestionActivity receives them with the questions.
            newTest.setIsPractice(isPractice);
            newTest.setTestType(testType);
            Intent intent = new Intent(currentContext, QuestionActivity.class);
            Bundle data = new Bundle();
            data.putParcelable("currentTest", newTest);
            // False tells QuestionActivity this is a fresh attempt. It then clears the user's
            // answer list and sets the correct count to zero.
            data.putBoolean("isReview", false);
            intent.putExtras(data);
            startActivity(intent);
        } catch (IOException e) {
            // A failure is only logged, and the user stays on this menu.
            e.printStackTrace();
        }
    }

}
