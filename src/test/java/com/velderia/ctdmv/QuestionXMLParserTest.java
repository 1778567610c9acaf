/*
 * Feeds QuestionXMLParser small XML strings and checks the questions it builds: trimmed text,
 * answers and the correct index in file order, an optional image, and an IOException for input
 * that isn't well-formed.
 */
package com.velderia.ctdmv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.velderia.ctdmv.model.Question;
import com.velderia.ctdmv.parser.QuestionXMLParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class QuestionXMLParserTest {

    static ArrayList<Question> parse(String xml) throws IOException {
        QuestionXMLParser parser = new QuestionXMLParser();
        parser.getQuestionsFromParser(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        return parser.getParsedTest().getQuestionList();
    }

    @Test
    public void readsAnswersCorrectIndexAndImageInFileOrder() throws IOException {
        ArrayList<Question> questions = parse("<test><question image=\"stop_sign\"><text> Stop? </text>"
                + "<answer>a</answer><answer>b</answer><answer correct=\"true\">c</answer></question>"
                + "<question><text>Pass?</text><answer correct=\"true\">yes</answer><answer>no</answer>"
                + "</question></test>");
        assertEquals(2, questions.size());
        assertEquals("Stop?", questions.get(0).getQuestion());
        assertEquals("[a, b, c]", questions.get(0).getAnswerList().toString());
        // "c" is the third answer, so its index is 2.
        assertEquals(2, questions.get(0).getCorrectAnswer());
        assertEquals("stop_sign", questions.get(0).getImage());
        assertEquals("[yes, no]", questions.get(1).getAnswerList().toString());
        assertEquals(0, questions.get(1).getCorrectAnswer());
        // A question without an image attribute gets a null image.
        assertNull(questions.get(1).getImage());
    }

    @Test
    public void fileThatIsNotWellFormedIsAnIOException() {
        try {
            // The <text> element is closed by </question>, which the pull parser rejects, and the
            // parser surfaces that as an IOException.
            parse("<test><question><text>Stop?</question></test>");
            // Reached only if parsing did not throw.
            fail();
        } catch (IOException expected) {
        }
    }
}
