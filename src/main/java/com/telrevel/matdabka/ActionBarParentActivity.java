package com.telrevel.matdabka;

import android.support.v7.app.AppCompatActivity;

/** The parent of the screens that show the support action bar. */
public class ActionBarParentActivity extends AppCompatActivity {
}
