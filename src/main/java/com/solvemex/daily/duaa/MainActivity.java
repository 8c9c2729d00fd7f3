/*
 * Hosts a navigation drawer whose items either swap one of six content fragments into
 * fragment_container or start share and store intents. onCreate builds the single interstitial ad
 * and sends its first request. Each fragment switch then calls showInterstitialAd, which shows the
 * ad if it has loaded and otherwise requests one. Once an item is handled the drawer closes. The
 * back key first closes an open drawer and otherwise asks the user to confirm before the activity
 * finishes.
 */
package com.solvemex.daily.duaa;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Assigned in onCreate and used by onNavigationItemSelected and onBackPressed, so neither may
     * run before onCreate has set it.
     */
    private DrawerLayout drawerLayout;
    /**
     * Shared by the listener from createInterstitialAd, showInterstitialAd and loadAdRequest;
     * loadAdRequest reads it, so it must be assigned before the first request.
     */
    private InterstitialAd interstitialAd;

    /**
     * Builds the one interstitial kept in the field. Its listener's onAdClosed() override asks for
     * the next ad, so a fresh request follows that callback.
     */
    private InterstitialAd createInterstitialAd(){
    InterstitialAd interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
    interstitialAd.setAdListener(new AdListener(){
        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Code to be executed when an ad request fails.
        }

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdClosed() {
            // Request the next ad.
            try {
                loadAdRequest();
            }catch (Exception e){}
        }
    });
    return interstitialAd;
}

/**
 * When no ad is ready a switch shows nothing; the request it sends is what a later switch can
 * show.
 */
private void showInterstitialAd(){
    // Show the ad when it is ready, otherwise request a new one.
    if (interstitialAd.isLoaded()) {
        interstitialAd.show();
    }else{
        try {
            loadAdRequest();
        }catch (Exception e){}
    }
}

   /**
    * Callers are onCreate, showInterstitialAd when no ad has loaded, and the listener's
    * onAdClosed, so a request is sent after every close and every miss.
    */
   private void loadAdRequest(){
    AdRequest adRequest = new AdRequest.Builder()
            .setRequestAgent("android_studio:ad_template").build();
    interstitialAd.loadAd(adRequest);
}

    /**
     * Each fragment case builds a fresh instance, replaces whatever fills fragment_container and
     * then tries the interstitial; the share, rate and more cases start other activities and leave
     * the fragment alone. Returning true tells the NavigationView to show the tapped item as
     * selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        FragmentTransaction fragmentTransaction;
        Fragment fragment = null;
        Intent implicitIntent;
        switch (item.getItemId()) {
            case R.id.nav_message:
                 fragmentTransaction = getSupportFragmentManager().beginTransaction();
                 fragment = new MessageFragment();
                fragmentTransaction.replace(R.id.fragment_container, fragment).commit();
                showInterstitialAd();
                break;
            case R.id.nav_chat:
                 fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragment = new ChatFragment();
                fragmentTransaction.replace(R.id.fragment_container, fragment).commit();
                showInterstitialAd();
                break;
            case R.id.nav_profile:
                 fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragment = new ProfileFragment();
                fragmentTransaction.replace(R.id.fragment_container, fragment).commit();
                showInterstitialAd();
                break;
            case R.id.nav_camera:
                 fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragment = new CameraFragment();
                fragmentTransaction.replace(R.id.fragment_container, fragment).commit();
                showInterstitialAd();
                break;
            case R.id.nav_gallery:
                 fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragment = new GalleryFragment();
                fragmentTransaction.replace(R.id.fragment_container, fragment).commit();
                showInterstitialAd();
                break;
            case R.id.nav_video:
                 fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragment = new VideoFragment();
                fragmentTransaction.replace(R.id.fragment_container, fragment).commit();
                showInterstitialAd();
                break;
            case R.id.nav_share:
                //share intent here
                String packageName = getPackageName();
                // Example: for package com.solvemex.daily.duaa the shared text is the store URL
                // ending in "?id=com.solvemex.daily.duaa".
                String url = "https://play.google.com/store/apps/details?id=" + packageName;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                // The chooser lists the apps that accept text/plain under this title instead of
                // opening a default one.
                Intent shareIntent = Intent.createChooser(sendIntent, "Share via Example Studio");
                startActivity(shareIntent);

                break;
            case R.id.nav_send:
                //rate intent here
                implicitIntent = new Intent(
                        Intent.ACTION_VIEW,Uri.parse("market://details?id="+this.getPackageName()));
                try {
                    startActivity(implicitIntent);
                } catch (ActivityNotFoundException e) {}
                break;

            case R.id.nav_more:
                //more apps here
                implicitIntent = new Intent(
                        Intent.ACTION_VIEW,Uri.parse("market://search?q=Example Studio"));
                try {
                    startActivity(implicitIntent);
                } catch (ActivityNotFoundException e) {}
                break;
        }

        // Reached after every case and after any item that matches no case, so the drawer closes
        // once a tap is handled.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // A press with the drawer open only closes it; the exit dialog comes on a later press once
        // the drawer is shut.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // With setCancelable(false), back or a tap outside does not dismiss the dialog, so the
        // user must pick Yes or No; Yes finishes the activity without calling
        // super.onBackPressed().
        builder.setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        MainActivity.this.finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //  Action for 'NO' Button
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();


        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        // The ad has to exist before loadAdRequest, which reads the field, so these two calls stay
        // in this order.
        interstitialAd = createInterstitialAd();
        loadAdRequest();


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list keeps the menu icons in their own colours instead of tinting them.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        // The toggle links the toolbar's home button to the drawer, and syncState sets its icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // On a fresh start only: after recreation the fragment manager restores the previous
        // fragment itself, and replacing it here would lose the user's screen. setCheckedItem
        // highlights the matching drawer entry.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new MessageFragment())
                    .commit();
            navigationView.setCheckedItem(R.id.nav_message);
        }
    }

}
