/*
 * Drives the practice screens end to end under Robolectric: each tap's started intent goes through
 * Screens.start to open the next activity. It checks the score, the review's right and wrong
 * marks, and a parent quiz that detours through ParentActivity before the results.
 */
package com.velderia.ctdmv;

import static com.velderia.ctdmv.Screens.resourceOf;
import static com.velderia.ctdmv.Screens.start;
import static com.velderia.ctdmv.Screens.tap;
import static com.velderia.ctdmv.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.velderia.ctdmv.model.Test;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultsActivityTest {

    /** Answers each question with the given answer button and returns what the last Next started. */
    static Intent answer(QuestionActivity question, int... buttons) {
        // Stays null when no buttons are given; each Next tap's intent overwrites the last, so
        // only the final Next's intent is returned.
        Intent started = null;
        for (int button : buttons) {
            tap(question, button);
            started = tap(question, R.id.next_button);
        }
        return started;
    }

    /**
     * Checks three things: the button's background drawable, the drawable in its check image, and
     * that the button is disabled.
     */
    static void assertMarked(Activity review, int button, int shape, int image, int mark) {
        assertEquals(shape, resourceOf(review.findViewById(button).getBackground()));
        assertEquals(mark, resourceOf(((ImageView) review.findViewById(image)).getDrawable()));
        assertFalse(review.findViewById(button).isEnabled());
    }

    @org.junit.Test
    public void practiceTestScoresAndReviewMarksRightAndWrong() {
        PracticeActivity practice = Robolectric.setupActivity(PracticeActivity.class);
        QuestionActivity question = start(QuestionActivity.class, tap(practice, R.id.test1_button));
        // Test1.txt's correct answers are 1, 2 and 2: the second answer given is wrong.
        Intent finished = answer(question, R.id.answer_button1, R.id.answer_button1, R.id.answer_button2);
        ResultsActivity results = start(ResultsActivity.class, finished);
        // Answers 1, 1, 2 against 1, 2, 2 match twice, giving "2 out of 3".
        assertEquals("2 out of 3", text(results, R.id.score_text));

        Intent reviewIntent = tap(results, R.id.review_button);
        assertTrue(reviewIntent.getBooleanExtra("isReview", false));
        QuestionActivity review = start(QuestionActivity.class, reviewIntent);
        assertEquals("Correct", text(review, R.id.correct_text));
        assertMarked(review, R.id.answer_button1, R.drawable.correct_button_shape, R.id.check_image1, R.drawable.check_button);
        // The unchosen button is disabled in review too, though it carries no mark.
        assertFalse(review.findViewById(R.id.answer_button2).isEnabled());

        tap(review, R.id.next_button);
        assertEquals("Incorrect", text(review, R.id.correct_text));
        // On the second question, the chosen button 1 gets the incorrect shape and an x, while the
        // right answer, button 2, is marked correct.
        assertMarked(review, R.id.answer_button1, R.drawable.incorrect_button_shape, R.id.check_image1, R.drawable.x);
        assertMarked(review, R.id.answer_button2, R.drawable.correct_button_shape, R.id.check_image2, R.drawable.check_button);
    }

    @org.junit.Test
    public void parentQuizEndsInParentActivityThenResults() {
        PracticeActivity practice = Robolectric.setupActivity(PracticeActivity.class);
        QuestionActivity question = start(QuestionActivity.class, tap(practice, R.id.parent_quiz_button));
        assertEquals("Parent Quiz", text(question, R.id.question_title));
        Intent last = answer(question, R.id.answer_button2, R.id.answer_button1, R.id.answer_button3);
        // For the parent quiz, the last Next opens ParentActivity rather than ResultsActivity.
        assertEquals(ParentActivity.class.getName(), last.getComponent().getClassName());

        ParentActivity parent = start(ParentActivity.class, last);
        assertEquals("Continue", text(parent, R.id.parent_continue_button));
        tap(parent, R.id.spanish_button);
        assertEquals("Continuar", text(parent, R.id.parent_continue_button));
        assertEquals("Espanol", text(parent, R.id.spanish_button));
        assertTrue(text(parent, R.id.parent_text).startsWith("Estas preguntas"));
        // A back press must leave ParentActivity open, so the answers still reach the results.
        parent.onBackPressed();
        assertFalse(parent.isFinishing());

        Intent results = tap(parent, R.id.parent_continue_button);
        assertEquals(ResultsActivity.class.getName(), results.getComponent().getClassName());
        // Taps on buttons 2, 1 and 3 are stored as the zero-based answers 1, 0 and 2.
        assertEquals("[1, 0, 2]", ((Test) results.getParcelableExtra("currentTest")).getUserAnswerList().toString());
        assertEquals("2 out of 3", text(start(ResultsActivity.class, results), R.id.score_text));
    }
}
