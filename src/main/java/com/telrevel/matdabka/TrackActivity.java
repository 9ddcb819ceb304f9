/*
 * Builds a screen that lists a fixed set of bundled audio tracks. Each Track pairs a raw resource
 * id with a display title, and the list is passed with the ListView and fragment manager to
 * Ultils.sendTrackToPlayer. onCreate does all setup in this order: storage permission requests,
 * layout, action bar, a banner ad load, then the in-code track list. addTrackToPlaylist stores a
 * track into each chosen playlist through TrackDal, and refreshUI drops a track from the shared
 * list and redraws the rows. Both the back key and every action bar item return to SecondActivity
 * rather than taking the default path.
 */
package com.telrevel.matdabka;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.telrevel.matdabka.business.Ultils;
import com.telrevel.matdabka.dals.ArtistDal;
import com.telrevel.matdabka.dals.TrackDal;
import com.telrevel.matdabka.interfaces.CustomSelectPlaylistDialogComunicator;
import com.telrevel.matdabka.models.Playlist;
import com.telrevel.matdabka.models.Track;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Implements CustomSelectPlaylistDialogComunicator so that addTrackToPlaylist can be called back
 * through that interface. The tracks list is the state shared by onCreate, refreshUI and the
 * Ultils.sendTrackToPlayer call.
 */
public class TrackActivity extends ActionBarParentActivity implements CustomSelectPlaylistDialogComunicator{
	
	/**
	 * Bound in onCreate by findViewById; refreshUI dereferences it, so calling refreshUI before
	 * setContentView and that lookup would throw NullPointerException.
	 */
	ListView list;	
	/**
	 * Assigned in onCreate; addTrackToPlaylist does not read this field but builds its own local
	 * TrackDal, so the connection opened and closed there is not tied to this instance.
	 */
	TrackDal trackDal;	
	ArtistDal artistDal;
	
	/**
	 * Created with the object so it is never null; onCreate appends every entry and refreshUI
	 * removes from this same instance, so anything holding a reference to it sees both changes.
	 */
	ArrayList <Track> tracks=new ArrayList<Track>();
	

	/*****************************************************
	 * 
	 * start AdMob Control set
	 * 
	 *****************************************************/
	// We make the ad variables
	private AdView mAdView;
	private InterstitialAd mInterstitialAd;

	/*****************************************************
	 * 
	 * end AdMob Control set
	 * 
	 *****************************************************/

	public void refreshUI(Track track){
		// ArrayList.remove(Object) deletes only the first element for which equals returns true;
		// if Track does not override equals that is the exact instance passed in, so another entry
		// built from the same raw id stays. If the track is absent the list is unchanged.
		tracks.remove(track);
		// invalidateViews has the ListView rebuild and redraw its visible rows; it sends no
		// data-change notification of its own, so the rows reflect the removal only through what
		// the adapter reads when they are rebuilt.
		list.invalidateViews();						
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// Only forwards to the superclass, so no items are added to the context menu here.
		super.onCreateContextMenu(menu,v,menuInfo);
	}	
	private void checkPermission(){
		
        // Runtime permissions exist only from API 23 on; below that, storage access is granted
        // from the manifest at install time and this method does nothing.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            // Either permission missing is enough to trigger the request, and the request then
            // asks for both together.
            if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                // explain to the user why storage access is needed
                if(shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                  // shouldShowRequestPermissionRationale returns true after the user has denied
                  // the write permission before without choosing not to be asked again. The toast
                  // is short and shows just before the system dialog, not in place of it.
                  Toast.makeText(this,"Read/Write external storage",Toast.LENGTH_SHORT).show();

                }
                // Both permissions go in one request with code 1001, which the platform hands back
                // to onRequestPermissionsResult so the result can be matched to this call.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1001
                );
            }


        }
    }
	
	@Override
	protected void onCreate(Bundle state) {
			// Runs before super.onCreate and before any layout exists. It touches only the Context
			// permission calls and a Toast, not views.
			checkPermission();
		
		super.onCreate(state);

		// Must come before every findViewById below; the adtrack and list views are looked up in
		// this layout.
		setContentView(R.layout.listview_container_layout);
		// On API 23 and later these are two more requests, one permission each, both with request
		// code 1, issued after the combined 1001 request in checkPermission. A permission that is
		// already granted comes back granted without a dialog.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
			requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
			requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
		}

		// Showing the up arrow turns the home button into an options item, which
		// onOptionsItemSelected sends to SecondActivity.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// getString on a color resource returns its text form, such as a hex string, which
		// Color.parseColor turns back into an int. parseColor throws IllegalArgumentException on
		// text it cannot parse.
		getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor(getString(R.color.orange))));
		
		// AdMob
		mAdView = findViewById(R.id.adtrack);


		// A default request with no targeting options; loadAd works asynchronously, so the rest of
		// onCreate does not wait for the ad.
		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);

		trackDal = new TrackDal(this);

		getIntent().getExtras();
		
		// Must be bound before sendTrackToPlayer at the end of onCreate, which receives this
		// ListView.
		list = findViewById(R.id.list);		

	        //instance de chant
			Track item = new Track();
			//parmametre du chant.
			item.setRawId(R.raw.aaaaaaaaf);
			// Titles are stored exactly as written, leading and trailing spaces included; nothing
			// here trims them.
			item.setTitle("دبكات   رفت عيني تر تشوفو");
			tracks.add(item);
			
			// Each entry repeats the same three steps on a new Track object. Reassigning the
			// variable does not disturb earlier entries because the list keeps a reference to each
			// object. The order of these adds is the order of the list passed on at the end.
			item = new Track();
			item.setRawId(R.raw.aaaaaaaal);
			item.setTitle(" كافي يا قلبي كافي دبكات معربا  حصريا");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.aaaaaaaar);
			item.setTitle(" نحنا قدها لو جدت  وسيم النور  دبكات سورية ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.aaaaaaaax);
			item.setTitle(" المراجل دبكات معربا");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.aaaaaaabd);
			item.setTitle(" رت كل الشيلات  شيله دخيل الخصر والمنحر  ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.aaaaaaabj);
			item.setTitle(" ام عيون الحلوة دمرتي نص الحارة دبكات معربا");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.aaaaaaabp);
			item.setTitle(" امك وحده ملعونه دبكات سوريه  حصريا");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.a);
			item.setTitle("   احذر عدوك مرة وصاحبك ال مرة مطلوبة  ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.aa);
			item.setTitle("      اقدح قدح من راسي - مطلوبه بطيء  ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.aaa);
			item.setTitle("        عيني بعيني خلي نتغازل بالنظرات  بطى مميز  ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.aaaa);
			item.setTitle("      دبكات  حرك حرك  ");
			tracks.add(item);

			item = new Track();
			item.setRawId(R.raw.aaaaa);
			item.setTitle("      يمه مال الهوا - جديد اجمل سهرات ");
			tracks.add(item);

			item = new Track();
			item.setRawId(R.raw.aaaaaa);
			item.setTitle("       ابو الحب وساعتو  ");
			tracks.add(item);

			item = new Track();
			item.setRawId(R.raw.aaaaaaa);
			item.setTitle("       دبكة  ");
			tracks.add(item);

			item = new Track();
			item.setRawId(R.raw.aaaaaaaa);
			item.setTitle("      دبكات خاصه - شعلولها ");
			tracks.add(item);

			item = new Track();
			item.setRawId(R.raw.b);
			item.setTitle("      دبكات طرب قطع مطلوبه  ");
			tracks.add(item);

			item = new Track();
			item.setRawId(R.raw.bb);
			item.setTitle("       ا شلون ");
			tracks.add(item);

			item = new Track();
			item.setRawId(R.raw.bbb);
			item.setTitle("      شك وغيره هم وحيره  ");
			tracks.add(item);

			item = new Track();
			item.setRawId(R.raw.bbbb);
			item.setTitle("      دبكات معربا ");
			tracks.add(item);

			item = new Track();
			item.setRawId(R.raw.bbbbb);
			item.setTitle("      تطعيس ");
			tracks.add(item);

			item = new Track();
			item.setRawId(R.raw.cc);
			item.setTitle("      جديد جديد  دبكة يما الحب يما  ");
			tracks.add(item);

			item = new Track();
			item.setRawId(R.raw.ccc);
			item.setTitle("       غمازتينك قتيله ");
			tracks.add(item);

			item = new Track();
			item.setRawId(R.raw.cccc);
			item.setTitle("      جسمك حلو لنعل امك  ");
			tracks.add(item);

			item = new Track();
			item.setRawId(R.raw.ccccc);
			item.setTitle("      خانوني خانوني ");
			tracks.add(item);

			item = new Track();
			item.setRawId(R.raw.d);
			item.setTitle("      دبكات    ");
			tracks.add(item);

			item = new Track();
			item.setRawId(R.raw.dd);
			item.setTitle("      دبكة  ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.ddd);
			item.setTitle("      دبكات ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.dddd);
			item.setTitle("      دبكات - خاصه  ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.ddddd);
			item.setTitle("       دبكات - خاصه_  ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.dddddd);
			item.setTitle("       دبكات - خاصه_. ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.ddddddd);
			item.setTitle("       دبكات - خاصه_  ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.dddddddd);
			item.setTitle("      دبكات - عراقية ");
			tracks.add(item);
			
			
			item = new Track();
			item.setRawId(R.raw.e);
			item.setTitle("      دبكات - منذر العلو يخرب بيتك عيد عيد اعطينا  ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.ee);
			item.setTitle("       دبكه هجوله حماس  ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.eee);
			item.setTitle("      دبكات  شقد مشتاق ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.eeee);
			item.setTitle("       دبكات   بالقلب ماضل مطرح");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.eeeee);
			item.setTitle("       دبكات   سلم ماسلم طار لجهنم  ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.f);
			item.setTitle("      دبكات ترع مسرعةشباب تبوك - الحويطات  ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.ff);
			item.setTitle("        دبكة ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.fff);
			item.setTitle("      دبكات جلد جلدطنش تعش ترتعش -ادي سعدون  ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.ffff);
			item.setTitle("       دبكات طربيه ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.ffffff);
			item.setTitle("      مشروبك  ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.fffffff);
			item.setTitle("      دبكات مطلوبه  - شك وغيره هم وحيره ");
			tracks.add(item);


			item = new Track();
			item.setRawId(R.raw.foo);
			item.setTitle("      دبكات مطلوبه ");
			tracks.add(item);
			

			
			item = new Track();
			item.setRawId(R.raw.goo);
			item.setTitle("      دبكات قطع ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.hoo);
			item.setTitle("      دبكات هجولة  ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.ioo);
			item.setTitle("      دبكات هجوله وينو وينو حماسية  ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.loo);
			item.setTitle("      دبكة   دمار شامل حصري ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.moo);
			item.setTitle("       دبكة  مطلوبه.  ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.noo);
			item.setTitle("      دبكة اقلاع - هشك بشك  ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.ooo);
			item.setTitle("      دبكة بنات - اني ديت الرقة  ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.poo);
			item.setTitle("      دبكة ريمكس ردح -- عربي+اجنبي  ");
			tracks.add(item);

			item = new Track();
			// R.raw.ccccc already backs an earlier entry, so two rows point at the same audio
			// resource under different titles.
			item.setRawId(R.raw.ccccc);
			item.setTitle("      دبكة  ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.rr);
			item.setTitle("      دبكات 1 ");
			tracks.add(item);
			

			
			item = new Track();
			item.setRawId(R.raw.rrr);
			item.setTitle("      دبكات 2 ");
			tracks.add(item);
			

			
			item = new Track();
			item.setRawId(R.raw.rrrr);
			item.setTitle("      دبكات 3 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.rrrrr);
			item.setTitle("      دبكات 4 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.rrrrrr);
			item.setTitle("      دبكات 5 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.rrrrrrr);
			item.setTitle("      دبكات 6 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.rrrrrrrr);
			item.setTitle("      دبكات 7 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.rrrrrrrrfr);
			item.setTitle("      دبكات 8 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.rrrrrrrrrr);
			item.setTitle("      دبكات 9 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.rrrrrrrrrrr);
			item.setTitle("      دبكات 10 ");
			tracks.add(item);
			
			
			item = new Track();
			item.setRawId(R.raw.rrrrrrrrrrrr);
			item.setTitle("      دبكات 11 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.rrrrrrrrrrrrr);
			item.setTitle("      دبكات 12 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.soo);
			item.setTitle("      دبكات 13 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.too);
			item.setTitle("      دبكات 14 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.uoo);
			item.setTitle("      دبكات 15 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.zzgoo);
			item.setTitle("      دبكات 16 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.zzhoo);
			item.setTitle("      دبكات 17 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.zzioo);
			item.setTitle("      دبكات 18 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.zzloo);
			// Title numbers skip 19, 20 and 22 in this run; they are display text only and nothing
			// in this class parses them.
			item.setTitle("      دبكات 21 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.zznoo);
			item.setTitle("      دبكات 23 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.zzooo);
			item.setTitle("      دبكات 24 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.zzpoo);
			item.setTitle("      دبكات 25 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.zzqoo);
			item.setTitle("      دبكات 26 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.zzroo);
			item.setTitle("      دبكات 27 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.zzsoo);
			item.setTitle("      دبكات 28 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.zztoo);
			item.setTitle("      دبكات 29 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.zzuoo);
			item.setTitle("      دبكات 30 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.zzvoo);
			item.setTitle("      دبكات 31 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.zzwoo);
			item.setTitle("      دبكات 32 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.zzxoo);
			item.setTitle("      دبكات 33 ");
			tracks.add(item);
			
			item = new Track();
			item.setRawId(R.raw.zzyoo);
			item.setTitle("      دبكات 34 ");
			tracks.add(item);

			item = new Track();
			item.setRawId(R.raw.zzzaoo);
			item.setTitle("      دبكات 35 ");
			tracks.add(item);
			item = new Track();
			item.setRawId(R.raw.zzzboo);
			item.setTitle("      دبكات 36 ");
			tracks.add(item);
			item = new Track();
			// From here on most entries reuse raw resources listed above. For example, zzwoo also
			// backs the entry titled 32, so the list holds more rows than distinct audio files.
			item.setRawId(R.raw.zzwoo);
			item.setTitle("      دبكات 37 ");
			tracks.add(item);
			item = new Track();
			item.setRawId(R.raw.aaaaaaabj);
			item.setTitle("     دبكات 38 ");
			tracks.add(item);
			item = new Track();
			item.setRawId(R.raw.zzloo);
			item.setTitle("      دبكات 39 ");
			tracks.add(item);
			item = new Track();
			item.setRawId(R.raw.zzvoo);
			item.setTitle("      دبكات 40 ");
			tracks.add(item);
			item = new Track();
			item.setRawId(R.raw.aaa);
			item.setTitle("      دبكات 41 ");
			tracks.add(item);
			item = new Track();
			item.setRawId(R.raw.a);
			item.setTitle("      دبكات 42 ");
			tracks.add(item);
			item = new Track();
			item.setRawId(R.raw.loo);
			// Shares its title number with the previous entry but points at a different resource;
			// titles are not used as keys anywhere in this class.
			item.setTitle("      دبكات 42 ");
			tracks.add(item);
			item = new Track();
			item.setRawId(R.raw.rrrrrrr);
			item.setTitle("      دبكات 43 ");
			tracks.add(item);
			item = new Track();
			item.setRawId(R.raw.rrrrrrrr);
			item.setTitle("      دبكات 44 ");
			tracks.add(item);
			item = new Track();
			item.setRawId(R.raw.rrrrrrrrfr);
			item.setTitle("      دبكات 45 ");
			tracks.add(item);
			item = new Track();
			item.setRawId(R.raw.rrrrrrrrrr);
			item.setTitle("      دبكات 46 ");
			tracks.add(item);
			item = new Track();
			item.setRawId(R.raw.rrrrrrrrrrr);
			item.setTitle("      دبكات 47 ");
			tracks.add(item);
			item = new Track();
			item.setRawId(R.raw.rrrrrrrrrrrr);
			item.setTitle("      دبكات 48 ");
			tracks.add(item);
			item = new Track();
			item.setRawId(R.raw.rr);
			item.setTitle("      دبكات 49 ");
			tracks.add(item);
			item = new Track();
			item.setRawId(R.raw.rrr);
			item.setTitle("      دبكات 50 ");
			tracks.add(item);

		// Runs only after every add above, so it receives the complete list. The same ArrayList
		// object stays in the tracks field, and refreshUI later edits that object.
		Ultils.sendTrackToPlayer(this, tracks, list,getSupportFragmentManager());
		
	}


	
	
	@Override
	public void addTrackToPlaylist(Track track, ArrayList<Playlist> playlists) {
		// A local TrackDal that hides the field of the same name, so the getConnect and close pair
		// stays inside this method.
		TrackDal trackDal =new TrackDal(this);
		trackDal.getConnect();
		for (int i=0;i<playlists.size();i++){
			 trackDal.insertTrack(track, playlists.get(i).getId());
		}
		trackDal.close();
	}


	@Override
	public void onBackPressed() {
		// super is not called, so the default back handling does not run. CLEAR_TOP with
		// SINGLE_TOP brings an existing SecondActivity in the task to the front, finishes the
		// activities above it including this one, and delivers the intent through onNewIntent
		// instead of creating a new instance.
		startActivity(new Intent(this, SecondActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu item, not only the up arrow, starts SecondActivity with the same flags as the
		// back key; super is still called to produce the return value.
		startActivity(new Intent(this, SecondActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
		return super.onOptionsItemSelected(item);
	}
	
}
