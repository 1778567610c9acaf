/*
 * Exercises PracticeActivity and QuestionActivity under Robolectric. It covers switching to
 * Spanish and opening test 1, a file that can't be found, and answering all three questions of
 * test 1 with a step back to change one answer. It also checks the home and back buttons. The
 * Screens helper tap returns the intent a tap started, text reads a view's text, and start
 * launches an activity from an intent.
 */
package com.velderia.ctdmv;

import static com.velderia.ctdmv.Screens.resourceOf;
import static com.velderia.ctdmv.Screens.start;
import static com.velderia.ctdmv.Screens.tap;
import static com.velderia.ctdmv.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.velderia.ctdmv.model.Test;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PracticeActivityTest {

    /**
     * The annotation is written out in full because Test in this file is the app's model class.
     */
    @org.junit.Test
    public void spanishSwitchThenTest1OpensSpanishTest1AndHomeGoesToMenu() {
        PracticeActivity practice = Robolectric.setupActivity(PracticeActivity.class);
        tap(practice, R.id.spanish_button);
        assertEquals("Pruebas de Practica", text(practice, R.id.practice_title));
        assertEquals("Prueba 1", text(practice, R.id.test1_button));
        Intent intent = tap(practice, R.id.test1_button);
        Test test = intent.getParcelableExtra("currentTest");
        // After the Spanish switch, test 1 carries type 4.
        assertEquals(4, test.getTestType());
        assertTrue(test.getIsPractice());

        QuestionActivity question = start(QuestionActivity.class, intent);
        assertEquals("Prueba de Practica", text(question, R.id.question_title));
        assertEquals("1 of 3", text(question, R.id.question_count));
        assertEquals("¿Qué debe hacer ante una señal de alto?", text(question, R.id.question_text));
        // The first Spanish question has an image, so its image view is visible.
        assertEquals(View.VISIBLE, question.findViewById(R.id.question_image).getVisibility());

        practice.getActionBar().getCustomView().performClick();
        Intent home = shadowOf(practice).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Masking isolates CLEAR_TOP from any other flags on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @org.junit.Test
    public void missingFileStartsNothing() {
        PracticeActivity practice = Robolectric.setupActivity(PracticeActivity.class);
        // A missing file starts no activity and does not throw out of parseTest.
        practice.parseTest("Missing.txt");
        assertNull(shadowOf(practice).getNextStartedActivity());
    }

    @org.junit.Test
    public void testAnsweredToTheEndWithOneAnswerChangedHandsResultsTheAnswers() {
        PracticeActivity practice = Robolectric.setupActivity(PracticeActivity.class);
        QuestionActivity question = start(QuestionActivity.class, tap(practice, R.id.test1_button));
        assertEquals("Practice Test", text(question, R.id.question_title));
        // Next stays invisible until an answer is chosen.
        assertEquals(View.INVISIBLE, question.findViewById(R.id.next_button).getVisibility());
        tap(question, R.id.answer_button1);
        tap(question, R.id.next_button);
        // The second question has only two answers, so the third button is gone rather than just
        // hidden.
        assertEquals(View.GONE, question.findViewById(R.id.answer_button3).getVisibility());
        tap(question, R.id.answer_button2);
        tap(question, R.id.next_button);
        tap(question, R.id.answer_button1);
        // Going back to question 2 shows its earlier choice, button 2, highlighted, and Next is
        // visible because it was already answered.
        tap(question, R.id.previous_button);
        assertEquals("2 of 3", text(question, R.id.question_count));
        assertEquals(R.drawable.selected_button_shape,
                resourceOf(question.findViewById(R.id.answer_button2).getBackground()));
        assertEquals(View.VISIBLE, question.findViewById(R.id.next_button).getVisibility());
        tap(question, R.id.answer_button1);
        tap(question, R.id.next_button);
        tap(question, R.id.answer_button2);
        Intent results = tap(question, R.id.next_button);
        assertEquals(ResultsActivity.class.getName(), results.getComponent().getClassName());
        Test test = results.getParcelableExtra("currentTest");
        // Button n stores index n-1. Question 1 gets 0. Question 2 was changed from 1 to 0.
        // Question 3 was changed from 0 to 1. The list keeps three entries because changed answers
        // are replaced, not appended.
        assertEquals("[0, 0, 1]", test.getUserAnswerList().toString());

        question.getActionBar().getCustomView().performClick();
        // The back button in the action bar finishes the question screen.
        assertTrue(question.isFinishing());
    }
}
