/*
 * Home screen with two tabs: the QR code scanner and the profile. The tabs are added through
 * CustomTabLayout's addTab so that each label gets the tab font; selecting a tab shows its
 * fragment in the container, and adding the first tab selects it.
 */
package de.calvaren.travel.Activity;

import DaldeLor.CustomTabLayout;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.calvaren.travel.R;

public class HomeScreenActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tabLayout)
    CustomTabLayout tabLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        tabLayout.addOnTabSelectedListener(this);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.qrCode));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.profile));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Fragment fragment = tab.getPosition() == 0 ? new ScannerFragment() : new ProfileFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
