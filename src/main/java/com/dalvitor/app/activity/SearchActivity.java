package com.dalvitor.app.activity;

import androidx.appcompat.app.AppCompatActivity;

// Its name, from the manifest, is all it shows.
public class SearchActivity extends AppCompatActivity {
}
