package com.velderia.ctdmv.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One question of a test: its text, two or three answers, the index of the correct answer
 * (0-based) and the name of its image drawable, or null when it has none.
 */
public class Question implements Parcelable {

    String question;
    ArrayList<String> answerList;
    int correctAnswer;
    String image;

    public Question(String question, ArrayList<String> answerList, int correctAnswer, String image) {
        this.question = question;
        this.answerList = answerList;
        this.correctAnswer = correctAnswer;
        this.image = image;
    }

    public String getQuestion() {
        return question;
    }

    public ArrayList<String> getAnswerList() {
        return answerList;
    }

    public int getCorrectAnswer() {
        return correctAnswer;
    }

    public String getImage() {
        return image;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeStringList(answerList);
        dest.writeInt(correctAnswer);
        dest.writeString(image);
    }

    public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
        public Question createFromParcel(Parcel in) {
            return new Question(in.readString(), in.createStringArrayList(), in.readInt(), in.readString());
        }

        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
