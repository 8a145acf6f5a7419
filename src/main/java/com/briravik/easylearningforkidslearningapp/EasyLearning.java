/*
 * Application subclass that, when the process starts, stores itself in a static field and sets up
 * app-wide libraries in a fixed order. The order is: connectivity checking, Firebase with
 * analytics collection turned on, the AndroidNetworking client, the mobile ads SDK, and last the
 * app-open ad manager. The static getters and getContext all read that stored instance, so they
 * return a usable value only after onCreate has run.
 */
package com.briravik.easylearningforkidslearningapp;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.androidnetworking.AndroidNetworking;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.briravik.easylearningforkidslearningapp.ad.AppOpenManager;
import com.briravik.easylearningforkidslearningapp.ad.LearningKidsDB;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class EasyLearning extends MultiDexApplication {
	/**
	 * Null until onCreate assigns it; both static getters return this same reference.
	 */
	private static EasyLearning sEasyLearning;
	public LearningKidsDB learningKidsDB = new LearningKidsDB();
	InternetAvailabilityChecker internetAvailabilityChecker;
	FirebaseAnalytics firebaseAnalytics;
	AppOpenManager appOpenManager;

	public static EasyLearning getEasyLearning() {
		return sEasyLearning;
	}

	public static EasyLearning getInstance() {
		return sEasyLearning;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Stored before any library setup, so the static getters already work for any code those
		// setup calls reach.
		sEasyLearning = this;
		MultiDex.install(this);

		// The checker must be initialised here before its getInstance is read below.
		InternetAvailabilityChecker.init(this);
		FirebaseApp.initializeApp(this);

		internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();

		firebaseAnalytics=FirebaseAnalytics.getInstance(this);
		firebaseAnalytics.setAnalyticsCollectionEnabled(true);

		// One client with 120-second connect, read and write timeouts is handed to
		// AndroidNetworking as its client.
		OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
				.connectTimeout(120, TimeUnit.SECONDS)
				.readTimeout(120, TimeUnit.SECONDS)
				.writeTimeout(120, TimeUnit.SECONDS)
				.build();
		AndroidNetworking.initialize(getApplicationContext(), okHttpClient);

		MobileAds.initialize(this, this.getResources().getString(R.string.appId));
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

			}
		});
		// Created last, after both ads SDK initialisation calls have been issued.
		appOpenManager = new AppOpenManager(this);
	}

	/**
	 * Goes through the static instance rather than this, so it relies on onCreate having run.
	 */
	public Context getContext(){
		return sEasyLearning.getApplicationContext();
	}
}
