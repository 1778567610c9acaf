/*
 * Holds a test's questions together with the user's answers, its practice flag, its type and its
 * score, and round-trips all of them through a Parcel. addAnswerToList appends an answer.
 * setAnswerInList replaces the answer at an index that must already exist, since ArrayList.set
 * throws otherwise. The answer at index i belongs to question i, which is how ResultsActivity
 * pairs them.
 */
package com.velderia.ctdmv.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A practice test or parent quiz: its questions in order, the user's answers (indexes 0-2, one
 * per answered question, in question order), its kind and its score.
 */
public class Test implements Parcelable {

    ArrayList<Question> questionList;
    /**
     * Starts empty rather than null, so answers can be appended right away and readList in
     * createFromParcel has a list to fill.
     */
    ArrayList<Integer> userAnswerList = new ArrayList<Integer>();
    boolean isPractice;
    int testType;
    int numCorrect;

    public Test(ArrayList<Question> questionList) {
        this.questionList = questionList;
    }

    public ArrayList<Question> getQuestionList() {
        return questionList;
    }

    public ArrayList<Integer> getUserAnswerList() {
        return userAnswerList;
    }

    public void setUserAnswerList(ArrayList<Integer> userAnswerList) {
        this.userAnswerList = userAnswerList;
    }

    public void addAnswerToList(int answer) {
        userAnswerList.add(answer);
    }

    public void setAnswerInList(int index, int answer) {
        userAnswerList.set(index, answer);
    }

    public boolean getIsPractice() {
        return isPractice;
    }

    public void setIsPractice(boolean isPractice) {
        this.isPractice = isPractice;
    }

    public int getTestType() {
        return testType;
    }

    public void setTestType(int testType) {
        this.testType = testType;
    }

    public int getNumCorrect() {
        return numCorrect;
    }

    public void setNumCorrect(int numCorrect) {
        this.numCorrect = numCorrect;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The fields are written in the order createFromParcel reads them back. Changing one side
     * without the other mixes up the fields.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(questionList);
        // writeList records each Integer with its type, which is why readList below needs a class
        // loader.
        dest.writeList(userAnswerList);
        dest.writeInt(isPractice ? 1 : 0);
        dest.writeInt(testType);
        dest.writeInt(numCorrect);
    }

    public static final Parcelable.Creator<Test> CREATOR = new Parcelable.Creator<Test>() {
        public Test createFromParcel(Parcel in) {
            // createTypedArrayList is the counterpart of writeTypedList and rebuilds each question
            // through Question.CREATOR.
            Test test = new Test(in.createTypedArrayList(Question.CREATOR));
            // readList appends to the empty list made by the field initializer.
            in.readList(test.userAnswerList, Integer.class.getClassLoader());
            test.isPractice = in.readInt() == 1;
            test.testType = in.readInt();
            test.numCorrect = in.readInt();
            return test;
        }

        public Test[] newArray(int size) {
            return new Test[size];
        }
    };
}
