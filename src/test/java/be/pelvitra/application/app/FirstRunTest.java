package be.pelvitra.application.app;

import static be.pelvitra.host.UserSteps.follow;
import static be.pelvitra.host.UserSteps.settle;
import static be.pelvitra.host.UserSteps.tap;
import static be.pelvitra.host.UserSteps.texts;

import android.app.Activity;
import android.content.Intent;

import be.pelvitra.application.app.splash.SplashActivity;
import be.pelvitra.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class FirstRunTest {

    @Test
    public void firstStartPicksALanguageShowsTheTutorialThenHome() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        settle();
        System.out.println("splash " + texts(splash));
        tap(splash, "Nederlands");
        System.out.println("splash2 " + texts(splash));
        Activity tutorial = follow(splash);
        System.out.println("tutorial " + texts(tutorial));
    }
}
