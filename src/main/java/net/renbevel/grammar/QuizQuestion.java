package net.renbevel.grammar;

/**
 * One quiz question as QuizFragment loads it: the text, the number of the correct option ("1" to
 * "7") and up to seven options, blank where unused.
 */
public class QuizQuestion {
    String question;
    String answer;
    String option1, option2, option3, option4, option5, option6, option7;
}
