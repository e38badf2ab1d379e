/*
 * Shows a two-column grid of wallpaper images, each item built from a fixed image URL, along with
 * a navigation drawer, an options menu, a banner ad and a repeating interstitial ad. onCreate sets
 * the window flags, loads the ads, sets up the toolbar, runs a one-time connectivity check and
 * fills the item list; getdata then binds that list to the RecyclerView through CustomAdapter.
 * onStart and onStop bracket a single-thread scheduler. While the activity is started, every 25
 * seconds it shows a loaded interstitial if the screen is visible and then requests a new one.
 * Drawer and menu choices rebind the grid through getdata, open SettingsActivity, launch store or
 * share intents, or ask for confirmation before finishing.
 */
package com.my.my.moonknighthdwallpapers2022;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Built once in onCreate; every getdata call hands this same list to a new CustomAdapter.
     */
    private List<Custom_Items> list;
    private RecyclerView recyclerView;
    /**
     * Replaced on every getdata call, so a reference kept elsewhere may point to an adapter that
     * is no longer attached to the view.
     */
    public CustomAdapter adapter;
    private Toolbar toolbar;
    ProgressDialog dialog;
    /**
     * A snapshot of the active network taken once in onCreate, where null means no network was
     * active at that moment. onOptionsItemSelected reads this same snapshot, so it does not follow
     * later connectivity changes.
     */
    NetworkInfo info;
    private TextView textViewSettings;


    /**
     * Reassigned on every scheduler tick, so it always holds the most recently requested ad rather
     * than one that was already shown.
     */
    private InterstitialAd mInterstitial;
    /**
     * True between onStart and onStop. A tick already posted to the UI thread can still run after
     * onStop, and this flag stops it from showing an ad then.
     */
    private boolean isVisible;

    /**
     * Non-null only between onStart and onStop; onStart checks for null so a repeated start does
     * not create a second timer.
     */
    private ScheduledExecutorService scheduler;

    /**
     * Called when the activity is first created.
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        // Clearing FLAG_FULLSCREEN keeps the status bar visible. FLAG_SECURE keeps the window
        // contents out of screenshots and off non-secure displays.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Advertising Start

        AdView mAdView = findViewById(R.id.adView);
        // One request object is shared by the banner and the first interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // This first interstitial loads in the background and can be shown no earlier than the
        // first scheduler tick, 25 seconds after onStart.
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitial.loadAd(adRequest);

        // Advertising End

        /*Tool Bar*/

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar here only because setSupportActionBar ran just
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        dialog = new ProgressDialog(this);

        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active. Only that presence is
        // checked, the toast is the sole effect, and the list below loads either way.
        info = cm.getActiveNetworkInfo();
        if (info != null) {
            Toast.makeText(this, "Loading..", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_LONG).show();
        }


        recyclerView = findViewById(R.id.recyclerview);
        // Tells the RecyclerView that its own size does not depend on the adapter contents, so it
        // can skip a full relayout when items change.
        recyclerView.setHasFixedSize(true);


        // Two columns: each entry takes one cell in list order, so the 76 entries below fill 38
        // rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // Entries appear in the grid in insertion order, so adding or removing a line here shifts
        // the position of every later item.
        list = new ArrayList<>();
        list.add(new Custom_Items("https://i.ibb.co/h8rJGrY/78e2be06995dcb0c667ef9bc0d31a504.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/DGXM63D/2aa59d5c8664a97af0aeb843a2db7233.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/5cp4LLJ/657ae5b7394ec3e054609f660084525f.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/FXFynmC/e61cbd39017e98d4e08b169ebeb89f43.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/s5t7BfS/6e7844ffd34db1a6ddb3983dea584845.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/j8GH0LX/fbef1b27819a0b7dc4ed1494d78a716d.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/TrGJtSq/ce59f0344433d7f5c95f80e95949e497.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/kXwgn4h/0b92b3317831ca032587b1611f588728.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/SJkRhvv/2ea2ef590bafbdb4ef1d178967360976.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/nMwZYmm/c7b495d210246a953a44bda95642c12f.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/zhwbC94/f64c6d52ab75548d0295f1520581f336.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/CKpQ02S/a7b6d81a02f72f652dfddfc5d9b5db4d.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/LzNq7ZK/7e8e1078b6e2f9a6702cdb9ec67577db.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/B4f5JKj/1ca14e66b8728b87060dca18fa991aad.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/c13jWbJ/59aec86757980c76a74b6ad63aa6bec3.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/L8GH3F5/608c4649ae3945c0a02d3de4f21631de.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/6ty3CRz/4193c60c11cc09b733394c63313346b2.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/whrsD74/6f03a35a0666c3eef27a0c4b85ab94a0.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/vPCY6RK/cbffc7ef499060bb79d7242b2ba38893.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/PWsQhpq/d7212af760493292323b4176a737533c.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Y0chRmd/0238957774d3aa5214847751e506886e.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/gTdjvff/af8f20338df22c854963b87e778a6c66.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/yd3XhsJ/57de515245510173abd9bbfb6b4ca90a.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/WxVccQh/e6e5543fe23cf457cb934349a1b5420c.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/XkqqYMv/f9d35a91f4df512cd9008c1d76b57656.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/tppFX58/d04ce7606de3e5e6d3d2541613558847.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/18HDwQr/51feb1afb07c5459d03d7315e93bf7dd.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/VTvzJyz/d103e5beda6e9d37e8e87da539d02717.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/HK7QxZV/5068c563215b7507fafcffda28fca297.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/GVn3zGy/4e50d71ae165dc940e94cd99c59892ce.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/VpPmtX5/2764c220ab9171d32164b6d3ef17eb87.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Z6FDN3H/1221552ae6bddd7334bc03a2950f6be6.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/7tgZ6H4/1ff31fe131bdba7ecfed54172e36ff79.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/nfWCmK8/64441fd71e9b18c493e7a449ec5a0762.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/MSf1QcM/9304256a7563583c77b241e48c2dd2f5.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/b3Cc1J6/4cc2d8d13cbb072931b29cf4c4ebc214.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/wgjbv2m/be07b5973d29f119cd6c4511f0f4d16c.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/mRMqMmq/085d7078992e57cde9f93aca62a6c71a.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/dMDRdWg/56efe2372d8dab7fe09272472d9051b9.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/XtnXmzt/6ac3143773a842c041c07743312ef500.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/hWg4Tns/6d499b6bdd24f29a46667e95f0a7e5f4.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/L8RddSM/b6c5b1972d3c59008b387e1ad74f09ec.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/6BMw5cZ/e66bd4e54437ac481e46bd893925cecc.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/NstVh8y/7eb41f0fff2e8e2e9985eee3d9433e91.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/drK6Qhm/8302d90f00ffd51e2c5abf45bbc4a5d5.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/371qyFk/fd13ccb0ddb80682ea6cb6da66b2d42c.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/rH7WkYD/dc7b186a598a13b3d3db8b2402c8f23c.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/CtNzhFS/55769eac80faba674e79081b086d0c6c.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/DMtMhnb/1f4a73b21741a4187c4c2c484d7ff950.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Nx2PZrH/08dec5c9551e832bd54de353a9b7fcd5.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/sqvfBcm/4e02bd0be8fc7dff60680f2555519ca7.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/wsZYMtz/3e5f13be66d316dafa2c1f43df762b46.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/mbfF5QK/3c753dff172536f6a0e6887b98057c61.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Tk14yGW/b938a2d85a0ae910ed2f877ce66a3b54.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Z2B6CXM/6477098527e37855d40c371982377128.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/X866Gww/2268fd86a8495798a9c240ed38b7f10a.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/kHYvYLv/79f5e1eca7d9cd8cc90c80bdb91c19fe.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/J5Styy1/5fe660d72ba23b989cb619d40b8efa43.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/NpsM1CC/953da0cf36b0ef1cf61681b295d8ac43.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/tQH48g8/f12bc4bf5e742a78749303be396b3006.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/pn0Zw9D/f0189399bf977f30b44e638b08cdb78d.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/SBXf82L/527f4a27024fd1ce6fb730fb0c80683e.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Q6GzB26/3e716cab41374650810c562842557ffa.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/d5MBKN3/3a3dbe2d4706d53c107c0c944f61521c.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/K9Nzb2T/5c14e138be868104ed876e29dd64fff3.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/4N2C1r7/a0ae07116dbb3b81c354e60f1ef3cded.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/xFM6M72/418dfb8abc987bb1dcfefa9b862ea1c5.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/LCkN2Dp/fa6c61cdea79db6f962e02f02de09874.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/8xL66sZ/0580b029ae3c761e9a10734932e3b220.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/g7CkrLG/f879b2006befe19a4a1b83c9cd4aca66.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/WkzsPx7/84fca326e2523933c9210e18bb5e18c2.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/QKJgcSd/51d14856941e8c707be80362933705fd.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/M6dH5dW/b954b4efe5c11fa6a0047ce9e223f3d4.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/ydjXgMN/585e9b1eca01a3183a2c0987364a919d.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/YRMFfdT/28146425ce5463ec2254eac120fff733.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/W0XqZsF/67a5bd58677dd1010c368b1e8104da83.jpg"));
        // Must run after the list is filled and after recyclerView is found, because it passes the
        // list to the adapter and sets that adapter on recyclerView.
        getdata();

        /*Navigation Drawer*/

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Ties the toolbar's navigation button to opening and closing the drawer; the two string
        // resources describe those two states for accessibility.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer,
                toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState sets the toggle icon to match whether the drawer is currently open or closed.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);

        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isVisible = true;

        // onStop sets scheduler to null, so this is true on the first start and on each start
        // after a stop.
        if (scheduler ==  null){
            scheduler = Executors.newSingleThreadScheduledExecutor();
            // Initial delay and period are both 25 seconds, so ticks come at 25, 50, 75 seconds
            // and so on after onStart. The task runs on the scheduler's background thread, which
            // is why all ad work is posted to the UI thread.
            scheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // isLoaded is false while a request is still in flight or has failed;
                            // in that case this tick shows nothing and the ad is replaced below.
                            if (mInterstitial.isLoaded() && isVisible) {
                                mInterstitial.show();
                            }

                            // A new ad is created on every tick, whether or not the previous one
                            // was shown, so each request has one 25-second period to load. For
                            // example, an ad requested at the 25-second tick is shown at the
                            // 50-second tick only if it has loaded by then.
                            mInterstitial = new InterstitialAd(getApplicationContext());
                            // set the ad unit ID
                            mInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                            mInterstitial.loadAd(new AdRequest.Builder().build());
                        }
                    });



                }
            }, 25L, 25L, TimeUnit.SECONDS);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // An executor cannot be restarted after shutdown. shutdownNow cancels the pending ticks,
        // and setting the field to null lets the next onStart build a new scheduler.
        scheduler.shutdownNow();
        scheduler = null;
        isVisible = false;

    }

    private void getdata() {

        // Wraps the same list in a new adapter and swaps it in, which rebinds every visible item.
        adapter = new CustomAdapter(list, this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when the drawer is already closed does the
        // default back behaviour run.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        if (id == R.id.action_settings) {
            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
        }

        if (id == R.id.action_exit) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to Exit?");

            // "yes" finishes the activity; "No" only dismisses the dialog.
            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();

                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();

                }
            });
            builder.create().show();
        }

        if (id == R.id.action_search) {
            // Restarts the activity: finish ends this instance and startActivity relaunches it
            // with its own Intent, so onCreate runs again and rebuilds the list, the ads and the
            // connectivity check. The lines after it still run on the finishing instance and use
            // that instance's info snapshot.
            MainActivity.this.finish();
            startActivity(MainActivity.this.getIntent());
            if (info != null) {
                getdata();
            } else {
                Toast.makeText(this, "Internet Not Connected!", Toast.LENGTH_SHORT).show();
            }
        }
        // Every item is also passed on to the superclass, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    /*Navigation Drawer Selected*/

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Rebinds the unchanged list through a fresh adapter.
        if (id == R.id.wallpaper) {
            getdata();
        } else if (id == R.id.Settings) {
            startActivity(new Intent(MainActivity.this, SettingsActivity.class));
        } else if (id == R.id.rate_us) {
            rateme();
        } else if (id == R.id.shere) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Boday Here");
            // The shared text is a store link built from this app's package name.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(sharingIntent, "Share Using"));
        } else if (id == R.id.exit) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to Exit?");

            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();

                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();

                }
            });
            builder.create().show();
        }
        // The drawer closes after every choice, including those that start another activity or
        // show the exit dialog.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true shows the tapped item as selected in the drawer.
        return true;
    }

    /*my Apps*/

    public void MoreApp() {

        try {
            // A market: URI opens only if an installed app handles it. Otherwise startActivity
            // throws ActivityNotFoundException, and the catch block opens the web form of the same
            // page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Account Name!")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/developer?id=Account Name!")));
        }
    }

    /*Rate app*/

    public void rateme() {

        // Same fallback as MoreApp: a market: link first, then a web link, both built from this
        // app's package name.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
