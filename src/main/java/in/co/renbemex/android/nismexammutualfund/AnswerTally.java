/*
 * Keeps one correct-answer count, reached through a singleton that is created lazily under a
 * synchronized getter.
 */
package in.co.renbemex.android.nismexammutualfund;

public class AnswerTally {



    private static AnswerTally instance;
    /**
     * Static, so setCorrectCount on any instance writes this one shared value.
     */
    static int correctCount;

    public static synchronized AnswerTally getInstance() {
        if (instance == null) {
            instance = new AnswerTally();
            return instance;
        }
        return instance;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }
}
