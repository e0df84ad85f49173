/*
 * Shows the Banjonborno dashboard as four swipeable pages of tiles and tracks the shown page in
 * precount. A tapped tile's tag plus a per-page offset becomes the index passed to the details
 * screen. precount follows swipes through the page listener and the next and previous buttons,
 * wrapping between the first and last page. It is saved with the instance state. Music and the
 * mute preference behave as on the Soroborno dashboard: music starts in onResume unless muted and
 * is released in onPause.
 */
package com.taldaren.app.bornomala;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class DashboardActivityBanjonBorno extends ParentActivity {
	
	private ImageView bbg2;
	private String bornomalaname;
	MyPageAdapter pageAdapter;
	private MediaPlayer player;
	private ViewPager pager;
	/**
	 * Index of the page shown, 0 to 3, matching the four fragments from getFragments.
	 */
	private int precount=0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_page_view);

		bornomalaname="Banjonborno";
		bbg2=(ImageView)findViewById(R.id.bbg2);
		List<Fragment> fragments = getFragments();
	    pageAdapter = new MyPageAdapter(getSupportFragmentManager(), fragments);
	    pager = (ViewPager)findViewById(R.id.viewpager);
	    pager.setAdapter(pageAdapter);
	    pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				
				@Override
				public void onPageSelected(final int i) {

                    // Keeps precount in step with swipes, so the buttons move from the page
                    // actually shown.
                    precount=i;

				}
				
				@Override
				public void onPageScrolled(int i, float v, int i2) {

				}
				
				@Override
				public void onPageScrollStateChanged(int i) {
				}
			});
	
	
		if(!sharedpreferences.getBoolean("issoundmute",false)){
			bbg2.setBackgroundResource(R.drawable.banjonbornobackground);		
		}else {
			bbg2.setBackgroundResource(R.drawable.banjonbornobackgroundmute);
		}
	}

	public void nextbutton(final View v) {

		// Wraps past the last page: next from 3 goes to 0, and previous from 0 goes to 3.
		if(precount==3){
			precount=0;
		}else{
			precount++;
		}
		pager.setCurrentItem(precount);
	}

	public void previous(final View v) {

		if(precount==0){
			precount=3;
		}else{
			precount--;
		}

		pager.setCurrentItem(precount);
	}

	/**
	 * Each page holds up to 12 tiles, so the index is the tag plus 12 times the page; tag 5 on
	 * page 2 gives 29. On the last page only tags up to 4 open details, so the highest index is
	 * 40, and larger tags do nothing.
	 */
	public void dashBoardDetails(final View v){

		int count=0;

	if(precount==3) {
		// Here precount is 3, so of the four offset checks only the +36 one matches.
		if (Integer.parseInt(v.getTag().toString()) <=4) {

			if(precount==0)
				count=Integer.parseInt(v.getTag().toString())+0;
			if(precount==1)
				count=Integer.parseInt(v.getTag().toString())+12;
			if(precount==2)
				count=Integer.parseInt(v.getTag().toString())+24;
			if(precount==3)
				count=Integer.parseInt(v.getTag().toString())+36;
				// finish takes this screen off the back stack once details opens.
				Intent i = new Intent(this,DashboardDetailsActivity.class);
				i.putExtra("bornomalaname", bornomalaname);
				i.putExtra("currentindex",""+count);
				startActivity(i);
				finish();

		}
	}else {

			if(precount==0)
				count=Integer.parseInt(v.getTag().toString())+0;
			if(precount==1)
				count=Integer.parseInt(v.getTag().toString())+12;
			if(precount==2)
				count=Integer.parseInt(v.getTag().toString())+24;
			if(precount==3)
				count=Integer.parseInt(v.getTag().toString())+36;

				Intent i = new Intent(this, DashboardDetailsActivity.class);
				i.putExtra("bornomalaname", bornomalaname);
				i.putExtra("currentindex",""+count);
				startActivity(i);
				finish();

		}
	}


	/**
	 * Flips the saved mute flag, commits it, and then swaps the background and starts or stops the
	 * music to match.
	 */
	public void motePress(final View v){

		if(sharedpreferences.getBoolean("issoundmute", false)){
			sharedpreferences.edit().putBoolean("issoundmute", false).commit();	
			bbg2.setBackgroundResource(R.drawable.banjonbornobackground);		
			playBackgroundMusic();		
		}else {
			sharedpreferences.edit().putBoolean("issoundmute", true).commit();
			bbg2.setBackgroundResource(R.drawable.banjonbornobackgroundmute);
			stopBackgroundMusic();
		}

	}

	public void homePress(final View v){

		Intent i = new Intent(this,HomeActivity.class);
		startActivity(i);
		finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		Intent i = new Intent(this,HomeActivity.class);
		startActivity(i);
		finish();
	
	}
	
	@Override
	protected void onResume() {
		super.onResume();
				
		if(sharedpreferences.getBoolean("issoundmute", false)){
			bbg2.setBackgroundResource(R.drawable.banjonbornobackgroundmute);		
		}else{
			bbg2.setBackgroundResource(R.drawable.banjonbornobackground);
			playBackgroundMusic();
		}	

	}
	
	  @Override
	    public void onPause() {
	        super.onPause();

	          stopBackgroundMusic();
	          System.out.println("onPause called.");
	  }
	


  private void playBackgroundMusic() {
				
					if (player == null) {
			player = MediaPlayer.create(this, R.raw.bgmusic);
			player.setLooping(true); // Set looping
			player.setVolume(1.0f, 1.0f);
			player.start();
			}
	}
   	
	protected void stopBackgroundMusic() {
		
		if(player != null) {
       		player.pause();
       		player.release();
       		player = null;
		}
	}


	/** Save the current page */
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

		// Stored under the key "precount"; when it is read back, getInt yields 0 if the key is
		// absent.
		savedInstanceState.putInt("precount", precount);


	}

	/** Restore the current page */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		precount = savedInstanceState.getInt("precount");

	}
	
	  /**
	   * Serves the fixed fragment list by position; FragmentPagerAdapter keeps fragments it has
	   * created in the manager and reuses them.
	   */
	  private class MyPageAdapter extends FragmentPagerAdapter {

		    private List<Fragment> fragments;

		    public MyPageAdapter(FragmentManager fm, List<Fragment> fragments) {

		      super(fm);
		      this.fragments = fragments;
		    }

		    @Override
		    public Fragment getItem(int position) {
		      return this.fragments.get(position);
		    }

		    @Override
		    public int getCount() {
		      return this.fragments.size();
		    }
		    }
		    /**
		     * Builds four pages, matching the wrap limit of 3 in nextbutton and previous; each
		     * MyFragment is given only a label string.
		     */
		    private List<Fragment> getFragments(){
		      List<Fragment> fList = new ArrayList<Fragment>();


		      fList.add(MyFragment.newInstance("Fragment 1"));
		      fList.add(MyFragment.newInstance("Fragment 2"));
		      fList.add(MyFragment.newInstance("Fragment 3"));
			fList.add(MyFragment.newInstance("Fragment 4"));

		    return fList;
		    }

	@Override
	public void onDestroy(){
		super.onDestroy();

		Log.i("onDestroy","onDestroy position ImageGridFragment");
		// Both calls only suggest a garbage collection, which the runtime may skip.
		System.gc();
		Runtime.getRuntime().gc();
	}


}
