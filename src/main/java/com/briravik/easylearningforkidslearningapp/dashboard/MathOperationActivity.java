/*
 * Runs a timed quiz of 15 arithmetic questions for one operation named by an intent extra, with a
 * static ad image, a mediated banner and an occasional interstitial around it. onCreate binds the
 * views and calls init, which loads ads and then calls setData; setData sets the title and shows
 * the first question through setQuestionView. For each question, setUpRandom draws four operands
 * and the operation's builder writes the question text, correctAnswer and the four option values,
 * then a 60-second CounterClass starts. A tap cancels that timer and getAnswer scores and colours
 * the card, and one second later the next question loads; a timeout loads it at once. After the
 * fifteenth question the score is stored and ScoreboardActivity opens with derived correct and
 * wrong counts.
 */
package com.briravik.easylearningforkidslearningapp.dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.briravik.easylearningforkidslearningapp.EasyLearning;
import com.briravik.easylearningforkidslearningapp.R;
import com.briravik.easylearningforkidslearningapp.ad.AdmobMeditionBannerHelper;
import com.briravik.easylearningforkidslearningapp.ad.AdmobMeditionNativeHelper;
import com.briravik.easylearningforkidslearningapp.custom.PrefManager;
import com.briravik.easylearningforkidslearningapp.custom.Temp;
import com.briravik.easylearningforkidslearningapp.model.BannerStaticAd;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.Random;

public class MathOperationActivity extends BaseActivity {
    /**
     * Tick and cross markers for the four feedback cards. setNormalButton hides all eight, and
     * getAnswer shows the one belonging to the tapped card.
     */
    @BindView(R.id.iv_right_1)
    ImageView right1;
    @BindView(R.id.iv_right_2)
    ImageView right2;
    @BindView(R.id.iv_right_3)
    ImageView right3;
    @BindView(R.id.iv_right_4)
    ImageView right4;
    @BindView(R.id.iv_wrong_1)
    ImageView wrog1;
    @BindView(R.id.iv_wrong_2)
    ImageView wrog2;
    @BindView(R.id.iv_wrong_3)
    ImageView wrog3;
    @BindView(R.id.iv_wrong_4)
    ImageView wrog4;

    @BindView(R.id.ib_back)
    ImageButton backImage;

    /**
     * Tappable option cards whose click handlers read the answer from tv_opt_1 to tv_opt_4. The
     * cv_option_* cards bound further down are the ones recoloured as feedback.
     */
    @BindView(R.id.cv_opt_one)
    CardView opt1;
    @BindView(R.id.cv_opt_two)
    CardView opt2;
    @BindView(R.id.cv_opt_three)
    CardView opt3;
    @BindView(R.id.cv_opt_four)
    CardView opt4;
    @BindView(R.id.tv_opt_1)
    TextView optText1;
    @BindView(R.id.tv_opt_2)
    TextView optText2;
    @BindView(R.id.tv_opt_3)
    TextView optText3;
    @BindView(R.id.tv_opt_4)
    TextView optText4;

    @BindView(R.id.tv_score)
    TextView scoreText;
    @BindView(R.id.tv_question)
    TextView questionTV;
    @BindView(R.id.ib_time)
    TextView questionTime;
    @BindView(R.id.tv_title)
    TextView titleText;

    @BindView(R.id.cv_option_one)
    CardView optionCardView1;
    @BindView(R.id.cv_option_two)
    CardView optionCardView2;
    @BindView(R.id.cv_option_three)
    CardView optionCardView3;
    @BindView(R.id.cv_option_four)
    CardView optionCardView4;
    @BindView(R.id.ad_container)
    ImageView adContainer;
    @BindView(R.id.circleView)
    CircleProgressView mCircleView;
    @BindView(R.id.av_banner)
    AdView bannerView;

    /**
     * Fades a tapped view from full to 80 % opacity; started on the back button and on the static
     * ad image.
     */
    AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    /**
     * Static ads to pick from; loadAds and onResume replace this list with Temp.bannerStaticAdView
     * before indexing it.
     */
    ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();

    SharedPreferences sharedpreferences;
    SharedPreferences updatePreferences;
    SharedPreferences adsharedpreferences;

    /**
     * Number of times the quiz has been opened, read, incremented and stored in init.
     * loadUniversalAd shows the interstitial when this is a multiple of the configured count.
     */
    int downloadPosition = 0;
    /**
     * Index of the static ad whose image is currently shown; the banner click handler uses the
     * same index, so it opens the link of the ad on screen.
     */
    int randomBannerInt;
    /**
     * The switches match "Addition", "Subtraction", "Multiplication" and "Division" exactly; any
     * other non-null value sets no title and builds no question.
     */
    String operationType = "";
    /**
     * Code of the tapped card, 21 to 24 for cards one to four. The click handlers set it before
     * getAnswer's colouring switch reads it.
     */
    int selection = 0;
    int score = 0;
    /**
     * nQid is the number of questions per quiz, and minBound and maxBound set the operand range;
     * setQuestionView assigns all of them before each question.
     */
    int nQid;
    int minBound;
    int maxBound;
    /**
     * Questions shown so far. setQuestionView increments it after starting the timer, so it reads
     * 15 while the fifteenth question is open, and the next answer or timeout ends the quiz.
     */
    int qid = 0;
    int choice = 0;
    /**
     * Written by the operation builder; getAnswer compares the tapped option's text against
     * correctAnswer.
     */
    int correctAnswer;
    String question;

    /**
     * Numbers shown on cards one to four. Each builder puts correctAnswer on one of them and small
     * offsets of it on the other three.
     */
    int optA = 0;
    int optB = 0;
    int optC = 0;
    int optD = 0;
    /**
     * Rotation state that each builder reads and rewrites, so the question form and the card
     * holding the answer vary from one question to the next.
     */
    int turn = 0;
    /**
     * Operands drawn by setUpRandom, each in 1..15 with the bounds set in setQuestionView.
     */
    int random1;
    int random2;
    int random3;
    int random4;
    /**
     * Points per correct tap, 20. nCorect and nWrong are derived from the score at the end of the
     * quiz.
     */
    int scoreIncrement = 0;
    int nWrong = 0;
    int nCorect = 0;
    /**
     * Highest possible score. Because the wrong count is taken as (ttlPoint - score) / 20, every
     * question not answered correctly counts as wrong, including timed-out ones.
     */
    int ttlPoint = 0;

    /**
     * Countdown for the open question. The option handlers cancel it and set it to null, and a
     * null timer makes further taps return until setQuestionView starts a new one.
     */
    CounterClass timer;
    EasyLearning easyLearningApp;
    PrefManager prefManager;

    /**
     * Set by checkValidation while its one-second window is open.
     */
    boolean isExecuting = false;
    /**
     * Text of the last question shown. A builder that produces the same text again draws new
     * operands through setUpRandom instead of repeating it.
     */
    String preQuestions = "";

    @SuppressLint("LogNotTimber")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView adds the content.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_math_operation);
        // An exception from binding, SDK start-up or init is only logged, and the activity stays
        // open with whatever was set up before it.
        try {
            ButterKnife.bind(this);
            FirebaseApp.initializeApp(this);
            // The completion callback is empty; loadAds runs without waiting for it.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            init();
        } catch (Exception e) {
            Log.e("MathOperation", "onCreate()-> exception:" + e.getMessage());
        }
    }

    @SuppressLint("LogNotTimber")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Otherwise the countdown keeps advancing questions and opens the scoreboard after the quiz
        // was left.
        if (timer != null) {
            timer.cancel();
        }
        try {
            // The null check covers a bind that failed in onCreate and left the banner unset.
            if (bannerView != null) {
                bannerView.destroy();
            }
            AdmobMeditionNativeHelper.onDestroy();
            // Runs after the ad cleanup: by now the activity is destroyed, so Glide refuses it and
            // throws, and its own lifecycle listener has already cleared this activity's loads.
            Glide.with(MathOperationActivity.this).pauseRequests();
        } catch (Exception e) {
            Log.e("MathOperation+++", "onDestroy()->exception:" + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Back only finishes; no score is written on this path.
        finish();
    }

    protected void onStart() {
        super.onStart();
    }

    protected void onStop() {
        super.onStop();
    }

    protected void onPause() {
        super.onPause();
        // Set to true here and back to false in onResume.
        StringUtils.isNative = true;
    }

    protected void onPostResume() {
        super.onPostResume();
    }

    @SuppressLint("LogNotTimber")
    protected void onResume() {
        super.onResume();
        StringUtils.isNative = false;
        try {
            // Failures from the native helper are only logged, so the static ad below is still
            // picked.
            AdmobMeditionNativeHelper.onDestroy();
        } catch (Exception e) {
            Log.e("MathOperation+++", "onResume()->exception:" + e.getMessage());
        }
        // A new static ad is picked on every resume, so returning to the quiz can show a different
        // image. A null or empty list makes the lookup throw, and the exception is logged.
        if (bannerStaticAdView != null && adContainer != null) {
            try {
                bannerStaticAdView = Temp.bannerStaticAdView;
                // Math.random() lies in [0, 1), so the truncated product is in 0..size-1; with 4
                // ads and 0.73 it gives (int) 2.92 = 2.
                randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
                Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(adContainer);
            } catch (Exception e) {
                Log.e("MathOperation+++", "static Ads exception" + e.getMessage());
            }
        }
    }

    @SuppressLint("LogNotTimber")
    private void init() {
        try {
            sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
            updatePreferences = getSharedPreferences("updatepref", Context.MODE_PRIVATE);
            adsharedpreferences = getSharedPreferences("staticAdsPref", Context.MODE_PRIVATE);
            prefManager = new PrefManager(this);
            // The stored count is increased by one, so the first opening gives 1.
            downloadPosition = prefManager.getInt("downloadPosition", 0) + 1;
            prefManager.setInt(StringUtils.downloadPosition, downloadPosition);
            easyLearningApp = (EasyLearning) getApplication();
            // 15 questions at 20 points each.
            ttlPoint = 300;

            // loadAds runs before setData, so the interstitial check happens before the first
            // question and its timer start.
            loadAds();
            setData();
        } catch (Exception e) {
            Log.e("MathOperation+++", "init()->exception:" + e.getMessage());
        }
    }

    @SuppressLint("LogNotTimber")
    private void loadAds() {
        try {
            // On launch onResume follows onCreate, so the image picked here is normally replaced
            // by onResume's pick at once.
            bannerStaticAdView = Temp.bannerStaticAdView;
            randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
            Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(adContainer);
        } catch (Exception e) {
            Log.e("MathOperation+++", "loadAds()-> static_Ads_exception" + e.getMessage());
        }
        loadUniversalAd();
        loadBottomAds();
    }

    @SuppressLint("LogNotTimber")
    private void setData() {
        try {
            // getStringExtra gives null when the extra is absent. The switches in setTitle and
            // setUpRandom then throw, and the surrounding try blocks log it.
            operationType = getIntent().getStringExtra(StringUtils.MATH_OPERATIONS_TYPE);
        } catch (Exception e) {
            Log.e("MathOperation+++", "setData()->exception:" + e.getMessage());
        }
        setTitle();
        setQuestionView();
    }

    @SuppressLint("SetTextI18n")
    private void setQuestionView() {
        // A question posted by the one-second feedback delay after the quiz was left starts no
        // new countdown.
        if (isDestroyed())
            return;
        // onFinish calls this method while its own timer is still assigned, so the old countdown
        // is cancelled before a new one is created.
        if (timer != null) {
            timer.cancel();
        }
        // These values are applied again for every question: 15 questions, operands from 1 to 15,
        // and 20 points each.
        nQid = 15;
        maxBound = 15;
        minBound = 1;
        scoreIncrement = 20;
        // setUpRandom must fill question, correctAnswer and optA to optD before the views below
        // read them.
        setUpRandom();
        questionTV.setText(question);
        optText1.setText(optA + "");
        optText2.setText(optB + "");
        optText3.setText(optC + "");
        optText4.setText(optD + "");

        // The display starts at 60 and the circle at 0; CounterClass then ticks every second for
        // 60 seconds and updates both.
        questionTime.setText("60");
        mCircleView.setValue(0);
        timer = new CounterClass(60000, 1000);
        timer.start();
        qid++;
    }

    /**
     * nextInt(15) yields 0..14, so adding minBound 1 puts each operand in 1..15. Either branch
     * draws all four and flips choice. The builder chosen by operationType can call back here to
     * redraw, when a question would repeat or, for division, when the dividend is odd.
     */
    public void setUpRandom() {
        Random random = new Random();
        if (choice == 0) {
            random1 = random.nextInt(maxBound) + minBound;
            random2 = random.nextInt(maxBound) + minBound;
            random3 = random.nextInt(maxBound) + minBound;
            random4 = random.nextInt(maxBound) + minBound;
            choice = 1;
        } else {
            random1 = random.nextInt(maxBound) + minBound;
            random2 = random.nextInt(maxBound) + minBound;
            random3 = random.nextInt(maxBound) + minBound;
            random4 = random.nextInt(maxBound) + minBound;
            choice = 0;
        }
        switch (operationType) {

            case "Addition":
                setAddition();
                break;

            case "Subtraction":
                setSubtraction();
                break;

            case "Multiplication":
                setMultiplication();
                break;

            case "Division":
                setDivision();
                break;
        }
    }

    /**
     * A name that matches no case leaves the title text as the layout has it.
     */
    private void setTitle() {
        try {
            switch (operationType) {
                case "Addition":
                    titleText.setText(this.getResources().getString(R.string.text_addition));
                    break;

                case "Subtraction":
                    titleText.setText(this.getResources().getString(R.string.text_subtraction));
                    break;

                case "Multiplication":
                    titleText.setText(this.getResources().getString(R.string.text_multiplication));
                    break;

                case "Division":
                    titleText.setText(this.getResources().getString(R.string.text_division));
                    break;
            }
        } catch (Exception e) {
            Log.e("MathOperation+++", "setTitle()->exception:" + e.getMessage());
        }
    }

    /**
     * The form depends on the parity of random2 and on turn. With even random2 and turn 1, a
     * three-term sum puts the answer on A and resets turn; otherwise a two-term sum puts it on B
     * and sets turn to 1. With odd random2 and turn 2, a four-term sum puts it on D; otherwise the
     * same four-term sum puts it on C and sets turn to 3. Example: random4 7, random3 5, even
     * random2, turn 0 gives "7 + 5 = " with cards 11, 12, 14, 13.
     */
    private void setAddition() {
        if (random2 % 2 == 0) {
            if (turn == 1) {
                question = random3 + " + " + random1 + " + " + random2 + " = ";
                // A question equal to the previous one is not shown; setUpRandom draws new
                // operands and builds again.
                if (!preQuestions.equals(question)) {
                    preQuestions = question;
                    correctAnswer = random3 + random1 + random2;
                    turn = 0;
                    optA = correctAnswer;
                    optB = correctAnswer + 2;
                    optC = correctAnswer + 1;
                    optD = correctAnswer - 1;
                    return;
                } else {
                    setUpRandom();
                }
            }
            question = random4 + " + " + random3 + " = ";
            if (!preQuestions.equals(question)) {
                preQuestions = question;
                correctAnswer = random4 + random3;
                turn = 1;
                optB = correctAnswer;
                optA = correctAnswer - 1;
                optC = correctAnswer + 2;
                optD = correctAnswer + 1;
            } else {
                setUpRandom();
            }
        } else {
            if (turn == 2) {
                turn = 0;
                question = random4 + " + " + random3 + " + " + random2 + " + " + random1 + " = ";
                if (!preQuestions.equals(question)) {
                    preQuestions = question;
                    correctAnswer = random4 + random3 + random2 + random1;
                    turn = 0;
                    optD = correctAnswer;
                    optA = correctAnswer + 3;
                    optC = correctAnswer + 2;
                    optB = correctAnswer + 1;
                    return;
                } else {
                    setUpRandom();
                }
            }
            turn = 2;
            question = random4 + " + " + random3 + " + " + random2 + " + " + random1 + " = ";
            if (!preQuestions.equals(question)) {
                preQuestions = question;
                correctAnswer = random4 + random3 + random2 + random1;
                turn = 3;
                optC = correctAnswer;
                optA = correctAnswer + 3;
                optB = correctAnswer + 2;
                optD = correctAnswer + 1;
            } else {
                setUpRandom();
            }
        }
    }

    /**
     * With even random1, turn 1 gives random1 - random2 (answer on A, turn 2), turn 2 gives
     * random2 - random1 (answer on D, turn 0), and any other turn gives a four-term difference
     * (answer on C, turn 1). With odd random1, a three-term difference puts the answer on B.
     * Results can be negative: random3 3, random1 5 and random2 7 give "3 - 5 - 7 = " with cards
     * -10, -9, -8, -7.
     */
    private void setSubtraction() {
        if (random1 % 2 == 0) {
            if (turn == 1) {
                turn = 2;
                question = random1 + " - " + random2 + " = ";
                if (!preQuestions.equals(question)) {
                    preQuestions = question;
                    correctAnswer = random1 - random2;
                    optA = correctAnswer;
                    optB = correctAnswer - 2;
                    optC = correctAnswer - 1;
                    optD = correctAnswer + 1;
                    return;
                } else {
                    setUpRandom();
                }
            }
            if (turn == 2) {
                turn = 0;
                question = random2 + " - " + random1 + " = ";
                if (!preQuestions.equals(question)) {
                    preQuestions = question;
                    correctAnswer = random2 - random1;
                    optD = correctAnswer;
                    optB = correctAnswer - 2;
                    optC = correctAnswer - 3;
                    optA = correctAnswer - 1;
                    return;
                } else {
                    setUpRandom();
                }
            }
            turn = 1;
            question = random2 + " - " + random1 + " - " + random3 + " - " + random4 + " = ";
            if (!preQuestions.equals(question)) {
                preQuestions = question;
                correctAnswer = random2 - random1 - random3 - random4;
                optC = correctAnswer;
                optB = correctAnswer - 2;
                optD = correctAnswer + 2;
                optA = correctAnswer - 1;
            } else {
                setUpRandom();
            }
        } else {
            turn = 0;
            question = random3 + " - " + random1 + " - " + random2 + " = ";
            if (!preQuestions.equals(question)) {
                preQuestions = question;
                correctAnswer = random3 - random1 - random2;
                optB = correctAnswer;
                optA = correctAnswer - 1;
                optC = correctAnswer + 1;
                optD = correctAnswer + 2;
            } else {
                setUpRandom();
            }
        }
    }

    /**
     * With even random1, turn 1 gives three factors (answer on A, turn 2), turn 2 gives random4 x
     * random2 x random3 (answer on B, turn 0), and any other turn gives four factors using random1
     * twice (answer on C, turn 1). With odd random1, random1 x random2 x random2 x random1 puts
     * the answer on D; for example 3 and 2 give 36 with cards 38, 35, 37, 36. The largest product,
     * 15^4 = 50625, fits in an int.
     */
    private void setMultiplication() {
        if (random1 % 2 == 0) {
            if (turn == 1) {
                turn = 2;
                question = random1 + " x " + random2 + " x " + random3 + " = ";
                if (!preQuestions.equals(question)) {
                    preQuestions = question;
                    correctAnswer = random1 * random2 * random3;
                    optA = correctAnswer;
                    optB = correctAnswer + 1;
                    optC = correctAnswer - 1;
                    optD = correctAnswer + 2;
                    return;
                } else {
                    setUpRandom();
                }
            } else if (turn == 2) {
                turn = 0;
                question = random4 + " x " + random2 + " x " + random3 + " = ";
                if (!preQuestions.equals(question)) {
                    preQuestions = question;
                    correctAnswer = random4 * random2 * random3;
                    optB = correctAnswer;
                    optA = correctAnswer - 2;
                    optC = correctAnswer - 3;
                    optD = correctAnswer + 1;
                    return;
                } else {
                    setUpRandom();
                }
            }
            turn = 1;
            question = random1 + " x " + random3 + " x " + random2 + " x " + random1 + " = ";
            if (!preQuestions.equals(question)) {
                preQuestions = question;
                correctAnswer = random3 * random1 * random2 * random1;
                optC = correctAnswer;
                optB = correctAnswer + 4;
                optD = correctAnswer - 1;
                optA = correctAnswer + 1;
            } else {
                setUpRandom();
            }
        } else {
            turn = 0;
            question = random1 + " x " + random2 + " x " + random2 + " x " + random1 + " = ";
            if (!preQuestions.equals(question)) {
                preQuestions = question;
                correctAnswer = random1 * random2 * random2 * random1;
                optD = correctAnswer;
                optB = correctAnswer - 1;
                optC = correctAnswer + 1;
                optA = correctAnswer + 2;
            } else {
                setUpRandom();
            }
        }
    }

    /**
     * Dividing the product by random3 always leaves exactly random4, and random3 is at least 1, so
     * there is no division by zero. Example: random4 6 and random3 5 give "30 / 5 = " with answer
     * 6.
     */
    private void setDivision() {
        // Only even dividends are used; otherwise new numbers are drawn
        if ((random4 * random3) % 2 == 0) {
            question = (random4 * random3) + " / " + random3 + " = ";
            if (!preQuestions.equals(question)) {
                preQuestions = question;
                correctAnswer = (random4 * random3) / random3;
                // An even quotient moves the answer from D to B to A as turn goes from 0 to 1 to
                // 2. With answer 6 and turn 0, the cards read 3, 5, 8, 6. An odd quotient puts the
                // answer on C and resets turn.
                if (random4 % 2 == 0) {
                    if (turn == 2) {
                        turn = 0;
                        optA = correctAnswer;
                        optB = correctAnswer + 2;
                        optC = correctAnswer - 3;
                        optD = correctAnswer + 1;
                        return;
                    } else if (turn == 1) {
                        turn = 2;
                        optB = correctAnswer;
                        optA = correctAnswer + 3;
                        optC = correctAnswer - 1;
                        optD = correctAnswer - 2;
                        return;
                    }
                    turn = 1;
                    optD = correctAnswer;
                    optA = correctAnswer - 3;
                    optC = correctAnswer + 2;
                    optB = correctAnswer - 1;
                } else {
                    turn = 0;
                    optC = correctAnswer;
                    optA = correctAnswer + 1;
                    optB = correctAnswer - 3;
                    optD = correctAnswer + 2;
                }
            } else {
                setUpRandom();
            }
        } else {
            setUpRandom();
        }
    }

    @SuppressLint("LogNotTimber")
    private void loadUniversalAd() {
        try {
            // The interstitial held by MainActivity is shown only when it is loaded, the opening
            // count is a multiple of setCountPosition, and ads are enabled. With setCountPosition
            // 3 that is the 3rd, 6th and 9th opening. A setCountPosition of 0 makes % throw
            // ArithmeticException, which is logged.
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.isLoaded()) {
                if (downloadPosition % easyLearningApp.learningKidsDB.setCountPosition == 0) {
                    if (easyLearningApp.learningKidsDB.isEnableAds) {
                        MainActivity.interstitialAd.show();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("MathOperation+++", "loadUniversalAd()->interstitialAd_exception" + e.getMessage());
        }
    }

    @SuppressLint("LogNotTimber")
    private void loadBottomAds() {
        try {
            // The mediated banner helper receives both the AdView and the static image view, and
            // is called only when ads are enabled.
            if (easyLearningApp.learningKidsDB.isEnableAds) {
                AdmobMeditionBannerHelper.load(bannerView, adContainer);
            }
        } catch (Exception e) {
            Log.e("MathOperation+++", "loadBottomAds()->Banner_Ad_exception" + e.getMessage());
        }
    }

    private void openPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briravik.easylearningforkidslearningapp"));
        startActivity(intent);
    }

    @SuppressLint("LogNotTimber")
    private void openPlayWeb(String bannerUrl) {
        // Without a connection only a toast is shown. startActivity failures, such as no app able
        // to open the link, are caught and logged.
        if (!StringUtils.isConnectingToInternet(this)) {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(bannerUrl));
            startActivity(webIntent);
        } catch (Exception e) {
            Log.e("MathOperation+++", "onClickStaticAds Error--:" + e.getMessage());
        }

    }

    // Ignores repeated clicks within one second
    private boolean checkValidation() {
        if (isExecuting) {
            return false;
        } else {
            isExecuting = true;
        }
        // new Handler() uses the calling thread's looper, here the main thread, so the flag is
        // cleared on the UI thread one second later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isExecuting = false;
            }
        }, 1000);
        return true;
    }

    @SuppressLint("SetTextI18n")
    public void getAnswer(String answer) {
        // An empty answer skips scoring and colouring; it only advances, or ends the quiz after
        // the last question.
        if (answer.isEmpty()) {
            if (qid < nQid) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setNormalButton();
                        setQuestionView();
                    }
                }, 1000);
            } else {
                if (timer != null) {
                    timer.cancel();
                }
                // The score is written synchronously with commit before the counts are derived.
                // Example: a score of 200 gives 200 / 20 = 10 correct and (300 - 200) / 20 = 5
                // wrong, and these go to ScoreboardActivity with the question count.
                SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor myEdit = sharedPreferences.edit();
                myEdit.putInt("score", score);
                myEdit.commit();
                nCorect = score / scoreIncrement;
                nWrong = (ttlPoint - score) / scoreIncrement;
                Intent intent = new Intent(this, ScoreboardActivity.class);
                intent.putExtra("question_no", nQid);
                intent.putExtra("score", score);
                intent.putExtra("wrong_no", nWrong);
                intent.putExtra("correct_no", nCorect);
                startActivity(intent);
                finish();
                // finish() does not stop this method, so these resets still run after the
                // scoreboard is started.
                ttlPoint = 0;
                score = 0;
                nWrong = 0;
                nCorect = 0;
            }
        } else {
            // Clears the marks of any earlier tap before the tapped card is coloured.
            setNormalButton();
            try {
                // matches treats the number's decimal form as a whole-string pattern in which
                // digits and a leading minus are literal, so this holds only when the option text
                // equals correctAnswer exactly.
                if (answer.matches(String.valueOf(correctAnswer))) {
                    // Only a correct tap adds points; a wrong tap or a timeout adds nothing, and
                    // the end-of-quiz count turns that into a wrong answer.
                    score += scoreIncrement;
                    scoreText.setText(score + "");
                    switch (selection) {
                        case 21:
                            optionCardView1.setCardBackgroundColor(ColorStateList.valueOf(MathOperationActivity.this.getResources().getColor(R.color.colorText)));
                            right1.setVisibility(View.VISIBLE);
                            wrog1.setVisibility(View.GONE);
                            break;
                        case 22:
                            optionCardView2.setCardBackgroundColor(ColorStateList.valueOf(MathOperationActivity.this.getResources().getColor(R.color.colorText)));
                            right2.setVisibility(View.VISIBLE);
                            wrog2.setVisibility(View.GONE);
                            break;
                        case 23:
                            optionCardView3.setCardBackgroundColor(ColorStateList.valueOf(MathOperationActivity.this.getResources().getColor(R.color.colorText)));
                            right3.setVisibility(View.VISIBLE);
                            wrog3.setVisibility(View.GONE);
                            break;
                        case 24:
                            optionCardView4.setCardBackgroundColor(ColorStateList.valueOf(MathOperationActivity.this.getResources().getColor(R.color.colorText)));
                            right4.setVisibility(View.VISIBLE);
                            wrog4.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    // A wrong tap marks only the tapped card; the card holding the answer is not
                    // highlighted.
                    switch (selection) {
                        case 21:
                            optionCardView1.setCardBackgroundColor(ColorStateList.valueOf(MathOperationActivity.this.getResources().getColor(R.color.colormath)));
                            wrog1.setVisibility(View.VISIBLE);
                            right1.setVisibility(View.GONE);
                            break;
                        case 22:
                            optionCardView2.setCardBackgroundColor(ColorStateList.valueOf(MathOperationActivity.this.getResources().getColor(R.color.colormath)));
                            wrog2.setVisibility(View.VISIBLE);
                            right2.setVisibility(View.GONE);
                            break;
                        case 23:
                            optionCardView3.setCardBackgroundColor(ColorStateList.valueOf(MathOperationActivity.this.getResources().getColor(R.color.colormath)));
                            wrog3.setVisibility(View.VISIBLE);
                            right3.setVisibility(View.GONE);
                            break;
                        case 24:
                            optionCardView4.setCardBackgroundColor(ColorStateList.valueOf(MathOperationActivity.this.getResources().getColor(R.color.colormath)));
                            wrog4.setVisibility(View.VISIBLE);
                            right4.setVisibility(View.GONE);
                            break;
                    }
                }
                // The feedback stays visible for one second, then the cards are reset and the next
                // question loads.
                if (qid < nQid) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setNormalButton();
                            setQuestionView();
                        }
                    }, 1000);
                } else {
                    // Ends the quiz the same way as the empty-answer path, with the score, counts
                    // and resets computed identically.
                    if (timer != null) {
                        timer.cancel();
                    }
                    SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor myEdit = sharedPreferences.edit();
                    myEdit.putInt("score", score);
                    myEdit.commit();
                    nCorect = score / scoreIncrement;
                    nWrong = (ttlPoint - score) / scoreIncrement;
                    Intent intent = new Intent(MathOperationActivity.this, ScoreboardActivity.class);
                    intent.putExtra("question_no", nQid);
                    intent.putExtra("score", score);
                    intent.putExtra("wrong_no", nWrong);
                    intent.putExtra("correct_no", nCorect);
                    startActivity(intent);
                    finish();
                    ttlPoint = 0;
                    score = 0;
                    nWrong = 0;
                    nCorect = 0;
                }
            } catch (Exception e) {
                Log.e("MathOperation+++", "getAnswer()->Exception" + e.getMessage());
            }
        }
    }

    @OnClick(R.id.av_banner)
    public void onClickBannerStaticView() {
        // Opens the store link of the static ad at randomBannerInt, at most once per second.
        if (checkValidation()) {
            ImageView imageView = findViewById(R.id.ad_container);
            imageView.startAnimation(buttonClick);
            try {
                // An empty ad list or a null link throws here, and the exception is logged.
                openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
            } catch (Exception e) {
                Log.e("MathOperation+++", "onClickBannerStaticView()->exception:" + e.getMessage());
            }
        }
    }

    @OnClick(R.id.ib_back)
    public void onClickBack() {
        // The counters are zeroed before the double-click check, so an ignored tap clears them
        // too; nothing is saved when leaving this way.
        ttlPoint = 0;
        score = 0;
        nWrong = 0;
        nCorect = 0;
        if (checkValidation()) {
            backImage.startAnimation(buttonClick);
            onBackPressed();
        }
    }

    @OnClick(R.id.cv_opt_one)
    public void onClickANSHButton1() {
        // The timer is cancelled before scoring, so its onFinish cannot load another question
        // while the one-second feedback delay is pending. It is also cleared until the next
        // question starts one, so a second tap on any option during that delay is ignored.
        if (timer == null)
            return;
        timer.cancel();
        timer = null;
        selection = 21;
        getAnswer(optText1.getText().toString());
    }

    @OnClick(R.id.cv_opt_two)
    public void onClickANSHButton2() {
        // Same handling as the first card, using code 22 and the second option's text.
        if (timer == null)
            return;
        timer.cancel();
        timer = null;
        selection = 22;
        getAnswer(optText2.getText().toString());
    }

    @OnClick(R.id.cv_opt_three)
    public void onClickANSHButton3() {
        // Same handling as the first card, using code 23 and the third option's text.
        if (timer == null)
            return;
        timer.cancel();
        timer = null;
        selection = 23;
        getAnswer(optText3.getText().toString());
    }

    @OnClick(R.id.cv_opt_four)
    public void onClickANSHButton4() {
        // Same handling as the first card, using code 24 and the fourth option's text.
        if (timer == null)
            return;
        timer.cancel();
        timer = null;
        selection = 24;
        getAnswer(optText4.getText().toString());
    }

    /**
     * Restores all four feedback cards to color_text and hides every tick and cross. It runs
     * before a tap is marked and again before the next question is shown.
     */
    public void setNormalButton() {
        optionCardView1.setCardBackgroundColor(MathOperationActivity.this.getResources().getColor(R.color.color_text));
        optionCardView2.setCardBackgroundColor(MathOperationActivity.this.getResources().getColor(R.color.color_text));
        optionCardView3.setCardBackgroundColor(MathOperationActivity.this.getResources().getColor(R.color.color_text));
        optionCardView4.setCardBackgroundColor(MathOperationActivity.this.getResources().getColor(R.color.color_text));

        wrog1.setVisibility(View.GONE);
        wrog2.setVisibility(View.GONE);
        wrog3.setVisibility(View.GONE);
        wrog4.setVisibility(View.GONE);
        right1.setVisibility(View.GONE);
        right2.setVisibility(View.GONE);
        right3.setVisibility(View.GONE);
        right4.setVisibility(View.GONE);
    }

    /**
     * Limits one question to 60 seconds. setQuestionView creates a new instance per question, and
     * option taps, setQuestionView and onDestroy cancel it.
     */
    public class CounterClass extends CountDownTimer {

        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59999 ms remaining shows 59. The circle gets the same
            // whole-second value.
            questionTime.setText(millisUntilFinished / 1000 + "");
            mCircleView.setValue(millisUntilFinished / 1000);
        }

        @SuppressLint("SetTextI18n")
        public void onFinish() {
            questionTime.setText("0");
            mCircleView.setValue(0);
            // When time runs out without a tap, nothing is scored and the next question loads at
            // once, without the one-second feedback pause. After the fifteenth question the quiz
            // ends as in getAnswer, and the missed question counts as wrong through ttlPoint -
            // score.
            if (qid < nQid) {
                setQuestionView();
            } else {
                if (timer != null) {
                    timer.cancel();
                }
                SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor myEdit = sharedPreferences.edit();
                myEdit.putInt("score", score);
                myEdit.commit();
                nCorect = score / scoreIncrement;
                nWrong = (ttlPoint - score) / scoreIncrement;
                Intent intent = new Intent(MathOperationActivity.this, ScoreboardActivity.class);
                intent.putExtra("question_no", nQid);
                intent.putExtra("score", score);
                intent.putExtra("wrong_no", nWrong);
                intent.putExtra("correct_no", nCorect);
                startActivity(intent);
                finish();
                ttlPoint = 0;
                score = 0;
                nWrong = 0;
                nCorect = 0;
            }
        }
    }
}
