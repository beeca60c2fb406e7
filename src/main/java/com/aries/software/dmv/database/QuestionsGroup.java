package com.aries.software.dmv.database;

/**
 * Splits a state's questions, in the order they are loaded (by _id), into practice tests of
 * 40 questions. A group holds positions in that order.
 */
public class QuestionsGroup {
    private static final int GROUP_SIZE = 40;
    private static final QuestionsGroup instance = new QuestionsGroup();

    public static QuestionsGroup getInstant() {
        return instance;
    }

    /**
     * Number of whole practice tests, e.g. 80 questions give 2.
     */
    public int getTestGroupNumber(int questionCount) {
        return questionCount / GROUP_SIZE;
    }

    /**
     * Positions of test testIndex (0-based): testIndex*40 up to testIndex*40+39.
     */
    public int[] getGroupFrom(int questionCount, int testIndex) {
        int[] group = new int[GROUP_SIZE];
        for (int i = 0; i < GROUP_SIZE; i++) {
            group[i] = testIndex * GROUP_SIZE + i;
        }
        return group;
    }

    /**
     * Positions 0 up to count-1.
     */
    public int[] getFullGroup(int count) {
        int[] group = new int[count];
        for (int i = 0; i < count; i++) {
            group[i] = i;
        }
        return group;
    }
}
