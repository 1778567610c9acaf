/*
 * Pulls questions from an XML stream into a list kept in the parser, then wraps that list in a
 * Test. A <question> start tag resets the image, the correct index and the answer list. <text> and
 * <answer> elements fill them in, and the </question> end tag adds a Question. Calling
 * getQuestionsFromParser again appends to the same list.
 */
package com.velderia.ctdmv.parser;

import android.util.Xml;

import com.velderia.ctdmv.model.Question;
import com.velderia.ctdmv.model.Test;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads a question file of the form
 * <pre>
 * &lt;test&gt;
 *   &lt;question image="drawable_name"&gt;
 *     &lt;text&gt;Question&lt;/text&gt;
 *     &lt;answer&gt;Wrong answer&lt;/answer&gt;
 *     &lt;answer correct="true"&gt;Right answer&lt;/answer&gt;
 *   &lt;/question&gt;
 * &lt;/test&gt;
 * </pre>
 * where the image attribute is optional. A file that isn't well-formed gives an IOException.
 */
public class QuestionXMLParser {

    /**
     * Every call to getQuestionsFromParser adds to this list, and each Test from getParsedTest
     * wraps this same list.
     */
    ArrayList<Question> questionList = new ArrayList<Question>();

    public void getQuestionsFromParser(InputStream inputStream) throws IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");
            String text = null;
            String image = null;
            int correctAnswer = 0;
            ArrayList<String> answerList = null;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("question")) {
                    image = parser.getAttributeValue(null, "image");
                    // The index defaults to 0, so a question with no answer marked correct treats
                    // its first answer as the correct one.
                    correctAnswer = 0;
                    answerList = new ArrayList<String>();
                } else if (event == XmlPullParser.START_TAG && parser.getName().equals("text")) {
                    // nextText returns the element's text and leaves the parser on its end tag,
                    // and trim turns " Stop? " into "Stop?".
                    text = parser.nextText().trim();
                } else if (event == XmlPullParser.START_TAG && parser.getName().equals("answer")) {
                    if ("true".equals(parser.getAttributeValue(null, "correct"))) {
                        // The size before the add is the index the new answer will get. With "a"
                        // and "b" already added, a correct "c" gives 2. If several answers are
                        // marked correct, the last one wins.
                        correctAnswer = answerList.size();
                    }
                    answerList.add(parser.nextText().trim());
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("question")) {
                    questionList.add(new Question(text, answerList, correctAnswer, image));
                }
            }
        } catch (XmlPullParserException e) {
            // Wraps parse errors so callers only need to handle IOException.
            throw new IOException(e);
        } finally {
            // The stream is closed whether the parse succeeds or fails, so callers must not use it
            // afterwards.
            inputStream.close();
        }
    }

    public Test getParsedTest() {
        return new Test(questionList);
    }
}
