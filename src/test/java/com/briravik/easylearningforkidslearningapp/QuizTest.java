/*
 * Drives the maths quiz under Robolectric: tests start QuizActivity, MathOperationActivity or
 * ScoreboardActivity from intents, tap option cards and move the main looper's clock with idle so
 * countdowns and delayed next questions fire without real waiting. The scoring answer is worked
 * out from the question text by valueOf and found among the four parsed options by indexOf, so no
 * test depends on the numbers the app draws. setUp runs before every test because Temp and
 * ButterKnife's click guard are static and outlive the previous test.
 */
package com.briravik.easylearningforkidslearningapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.briravik.easylearningforkidslearningapp.dashboard.MainActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.MathOperationActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.QuizActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.ScoreboardActivity;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.stream.IntStream;

import static com.briravik.easylearningforkidslearningapp.TestSupport.nextStartedActivity;
import static com.briravik.easylearningforkidslearningapp.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The maths quiz: a tile on the quiz menu opens one operation, 15 timed questions with four
 * options each, then the scoreboard.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * The four arrays are parallel: index i names the card, its number text and its right and
     * wrong marks for the same option, so an index found by indexOf in the parsed options picks
     * both the card to click and the mark to check.
     */
    private static final int[] CARDS = {R.id.cv_opt_one, R.id.cv_opt_two, R.id.cv_opt_three, R.id.cv_opt_four};
    private static final int[] OPTIONS = {R.id.tv_opt_1, R.id.tv_opt_2, R.id.tv_opt_3, R.id.tv_opt_4};
    private static final int[] RIGHT_MARKS = {R.id.iv_right_1, R.id.iv_right_2, R.id.iv_right_3, R.id.iv_right_4};
    private static final int[] WRONG_MARKS = {R.id.iv_wrong_1, R.id.iv_wrong_2, R.id.iv_wrong_3, R.id.iv_wrong_4};

    @Before
    public void setUp() throws Exception {
        TestSupport.clearTemp();
        TestSupport.enableBoundClicks();
    }

    @Test
    public void additionTileRunsFifteenQuestionsAndScoreboardShowsTheResult() throws Exception {
        // nextStartedActivity idles the looper until the tile's intent appears, and start then
        // builds MathOperationActivity from that intent so it sees the tile's extras.
        QuizActivity quiz = start(QuizActivity.class);
        quiz.findViewById(R.id.iv_addition).performClick();
        Intent opened = nextStartedActivity();
        assertEquals(MathOperationActivity.class.getName(), opened.getComponent().getClassName());
        MathOperationActivity math = start(MathOperationActivity.class, opened);

        // Mirrors the expected score: each right tap adds 20, a wrong tap or a time-out adds
        // nothing.
        int score = 0;
        for (int q = 1; q <= 15; q++) {
            // No idle follows the time-out, so the next loop pass reads the question that replaced
            // question 8.
            if (q == 8) {
                idle(60000); // nobody answers: the timer runs out and the next question comes at once
                continue;
            }
            int right = indexOf(options(math), valueOf(text(math, R.id.tv_question), "+"));
            // Options are distinct, so (right + 1) % 4 is always another card; for example right 3
            // gives tap 0.
            int tap = q % 3 == 0 ? (right + 1) % 4 : right; // questions 3, 6, 9, 12, 15 are answered wrong
            math.findViewById(CARDS[tap]).performClick();
            if (tap == right) {
                score += 20;
            }
            // After the last tap the checks and the one-second pause are skipped;
            // nextStartedActivity below idles the looper itself until the scoreboard is started.
            if (q < 15) {
                int[] marks = tap == right ? RIGHT_MARKS : WRONG_MARKS;
                assertEquals(View.VISIBLE, math.findViewById(marks[tap]).getVisibility());
                assertEquals(String.valueOf(score), text(math, R.id.tv_score));
                idle(1000); // the next question is posted one second later
            }
        }

        Intent result = nextStartedActivity();
        assertEquals(ScoreboardActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(math.isFinishing());
        ScoreboardActivity board = start(ScoreboardActivity.class, result);
        // Expected counts: 15 questions, 5 wrong taps plus 1 time-out make 6 wrong, leaving 9
        // right, and 9 × 20 gives 180.
        assertEquals("15", text(board, R.id.tv_question));
        assertEquals("9", text(board, R.id.tv_correct));
        assertEquals("6", text(board, R.id.tv_wrong)); // 5 wrong taps and 1 time-out
        assertEquals("Your Score\n180", text(board, R.id.tv_score));
    }

    /**
     * Each tile opens its own operation; over many questions each one is an expression of that
     * operation whose value is the option that scores, once among four distinct options.
     */
    @Test
    public void everyOperationAsksItsOwnSumsWithTheScoringAnswerOnceAmongFourDistinctOptions() throws Exception {
        QuizActivity quiz = start(QuizActivity.class);
        int[] tiles = {R.id.iv_addition, R.id.iv_subtraction, R.id.iv_multiplication, R.id.iv_division};
        int[] words = {R.string.text_addition, R.string.text_subtraction, R.string.text_multiplication, R.string.text_division};
        String[] signs = {"+", "-", "x", "/"};
        for (int op = 0; op < 4; op++) {
            String word = quiz.getString(words[op]);
            // Empties the queue of started intents so nextStartedActivity returns this tile's
            // intent and not one left from the previous operation.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            quiz.findViewById(tiles[op]).performClick();
            Intent opened = nextStartedActivity();
            assertEquals(word, opened.getStringExtra(StringUtils.MATH_OPERATIONS_TYPE));
            idle(1000); // the menu ignores taps for one second
            // Five runs of 15 questions per operation give 75 random questions each, so a bad draw
            // is likely to show up.
            for (int run = 0; run < 5; run++) {
                // Each run builds a fresh activity from the same intent, so the score starts again
                // from zero.
                MathOperationActivity math = start(MathOperationActivity.class, opened);
                assertEquals(word, text(math, R.id.tv_title));
                for (int q = 1; q <= 15; q++) {
                    String question = text(math, R.id.tv_question);
                    int[] options = options(math);
                    String what = word + " \"" + question + "\" " + Arrays.toString(options);
                    assertEquals(what + ": four distinct options", 4, IntStream.of(options).distinct().count());
                    // indexOf throws an AssertionError naming the options when the expression's
                    // value is missing, which fails the test with the question shown.
                    math.findViewById(CARDS[indexOf(options, valueOf(question, signs[op]))]).performClick();
                    // Every answer here is right, so after question q the score must read 20 × q;
                    // for example "60" after question 3.
                    assertEquals(what + ": the expression's value scores", String.valueOf(20 * q), text(math, R.id.tv_score));
                    idle(1000);
                }
            }
        }
    }

    @Test
    public void unansweredQuestionsTimeOutOneAfterAnotherAndAllCountAsWrong() throws Exception {
        // Starts MathOperationActivity straight from quizIntent, skipping the menu.
        MathOperationActivity math = start(MathOperationActivity.class, quizIntent("Division"));
        // Each 60-second idle lets one countdown run out; no time is spent between questions, as a
        // time-out brings the next one at once.
        for (int q = 1; q <= 15; q++) {
            idle(60000);
        }
        Intent result = nextStartedActivity();
        assertEquals(ScoreboardActivity.class.getName(), result.getComponent().getClassName());
        // The -1 defaults make a missing extra fail rather than read as zero.
        assertEquals(15, result.getIntExtra("question_no", -1));
        assertEquals(0, result.getIntExtra("correct_no", -1));
        assertEquals(15, result.getIntExtra("wrong_no", -1));
        assertEquals(0, result.getIntExtra("score", -1));
        assertTrue(math.isFinishing());
    }

    @Test
    public void aSecondTapDuringTheFeedbackPauseIsIgnored() {
        MathOperationActivity math = start(MathOperationActivity.class, quizIntent("Addition"));
        int right = indexOf(options(math), valueOf(text(math, R.id.tv_question), "+"));
        // TestSupport.tap runs posted tasks without moving the clock, so the second tap lands
        // inside the feedback pause of the first.
        TestSupport.tap(math.findViewById(CARDS[right]));
        TestSupport.tap(math.findViewById(CARDS[right]));
        // One scored tap gives 20; a counted second tap would give 40.
        assertEquals("20", text(math, R.id.tv_score));
    }

    /** Back while a question's countdown runs, and back during the pause after an answer. */
    @Test
    public void leavingTheQuizStopsItsQuestions() {
        // The first pass leaves during a question's countdown, the second during the pause after
        // an answer.
        for (boolean answered : new boolean[]{false, true}) {
            // The controller is kept so the test can take the activity through pause, stop and
            // destroy after it finishes.
            ActivityController<MathOperationActivity> controller = Robolectric.buildActivity(MathOperationActivity.class, quizIntent("Subtraction")).setup();
            MathOperationActivity math = controller.get();
            if (answered) {
                // Card 0 may be right or wrong; either answer starts the feedback pause.
                TestSupport.tap(math.findViewById(CARDS[0]));
            }
            TestSupport.tap(math.findViewById(R.id.ib_back));
            assertTrue(math.isFinishing());
            controller.pause().stop().destroy();
        }
        // Sixteen minutes outlasts fifteen 60-second countdowns, so any timer left running would
        // have reached the scoreboard by now.
        idle(16 * 60000);
        // Null means neither left activity started the scoreboard or anything else.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void scoreboardSharesGoesHomeOrPlaysAgain() throws Exception {
        // An intent with no result extras, enough for the buttons under test.
        Intent result = new Intent(RuntimeEnvironment.getApplication(), ScoreboardActivity.class);
        ScoreboardActivity board = start(ScoreboardActivity.class, result);
        board.findViewById(R.id.ll_share).performClick();
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(StringUtils.SHARE_TEXT, send.getStringExtra(Intent.EXTRA_TEXT));
        // Sharing opens the chooser on top and keeps the scoreboard open.
        assertFalse(board.isFinishing());

        idle(1000);
        board.findViewById(R.id.ll_home).performClick();
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(board.isFinishing());

        ScoreboardActivity again = start(ScoreboardActivity.class, result);
        again.findViewById(R.id.ll_play_again).performClick();
        assertTrue(again.isFinishing()); // back to the quiz menu under it
        // Play again only finishes the scoreboard; it starts no new activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Builds the intent MathOperationActivity expects, with the operation word under the same
     * extra a menu tile puts in.
     */
    private static Intent quizIntent(String operation) {
        return new Intent(RuntimeEnvironment.getApplication(), MathOperationActivity.class)
                .putExtra(StringUtils.MATH_OPERATIONS_TYPE, operation);
    }

    /**
     * Robolectric's main looper is paused, so idleFor moves its clock forward by millis and runs
     * every task that falls due in that span.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int[] options(Activity activity) {
        // Integer.parseInt fails the test if an option does not read as a plain whole number.
        return IntStream.of(OPTIONS).map(id -> Integer.parseInt(text(activity, id))).toArray();
    }

    /**
     * Returns the first match; the options are checked for being distinct, so that match is the
     * only one.
     */
    private static int indexOf(int[] options, int answer) {
        for (int i = 0; i < options.length; i++) {
            if (options[i] == answer) {
                return i;
            }
        }
        throw new AssertionError(answer + " is not among the options " + Arrays.toString(options));
    }

    /**
     * The value of a question such as "24 / 4 = ", read left to right; every operator must be
     * sign, and a division must come out whole.
     */
    private static int valueOf(String question, String sign) {
        // For example "24 / 4 = " trims to "24 / 4 =" and splits to ["24", "/", "4", "="].
        String[] terms = question.trim().split(" ");
        assertEquals(question, "=", terms[terms.length - 1]);
        int value = Integer.parseInt(terms[0]);
        // i walks the operator positions 1, 3, …, stopping before the final "=", and terms[i + 1]
        // is each operator's number; there is no precedence, the value is folded left to right.
        for (int i = 1; i < terms.length - 1; i += 2) {
            assertEquals(question, sign, terms[i]);
            int n = Integer.parseInt(terms[i + 1]);
            switch (sign) {
                case "+": value += n; break;
                case "-": value -= n; break;
                case "x": value *= n; break;
                case "/":
                    // Checking the remainder before dividing keeps integer division from hiding a
                    // fraction: "24 / 4" gives 6, while "7 / 2" fails here instead of giving 3.
                    assertEquals(question + " divides into a whole number", 0, value % n);
                    value /= n;
                    break;
                // Reached only if a sign other than the four handled is passed.
                default: fail(sign);
            }
        }
        return value;
    }
}
