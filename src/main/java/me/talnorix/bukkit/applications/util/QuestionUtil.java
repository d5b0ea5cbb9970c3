package me.talnorix.bukkit.applications.util;

import java.util.ArrayList;
import java.util.List;

import me.talnorix.bukkit.applications.Main;

public class QuestionUtil {

    private static List<String> questions = new ArrayList<String>();

    /**
     * @return a list of all the questions.
     */
    public static List<String> getQuestions() {
        return questions;
    }

    /**
     * This gets a question from the list based on its index value.
     */
    public static String getQuestion(int index) {
        return getQuestions().get(index);
    }


    public static void loadQuestions() {
        questions.clear();

        for (Object o : Main.getInstance().getConfig().getList("application.questions")) {
            if (o instanceof String) {
                questions.add((String) o);
            } else return;
        }
    }
}
