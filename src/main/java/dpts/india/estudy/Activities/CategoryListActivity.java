/*
 * Shows seven fixed cards, and a tap on any card stores a category id string under the preference
 * key CATEGORYID, opens StudyMaterial and closes this screen. The choice travels through shared
 * preferences rather than the Intent, so StudyMaterial.onCreate must open the same preferences
 * name and read the same key for it to arrive. The seven listeners are identical except for the
 * stored value, "1" through "7". Back navigation opens Dashboard explicitly instead of relying on
 * the back stack.
 */
package dpts.india.estudy.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import dpts.india.estudy.Dashboard;
import dpts.india.estudy.Models.StudyCategory;
import dpts.india.estudy.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryListActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private final List<StudyCategory> categories = new ArrayList<StudyCategory>();
    private ProgressDialog pDialog;
    /**
     * Bound in onCreate. Adding a category needs a card id in activity_category_list, a field here
     * and a listener that stores a new value.
     */
    CardView crdupsc;
    CardView mpsc;
    CardView psisti;
    CardView banking;
    CardView police;
    CardView netset;
    CardView other;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);

        // These lookups must come after setContentView. Each id must exist in the layout, or the
        // setOnClickListener call on that card throws NullPointerException.
        crdupsc=findViewById(R.id.crdupsc);
        mpsc=findViewById(R.id.mpsc);
        psisti=findViewById(R.id.psisti);
        banking=findViewById(R.id.banking);
        police=findViewById(R.id.police);
        netset=findViewById(R.id.netset);
        other=findViewById(R.id.other);

        // Stores "1". StudyMaterial then posts course_id=1 in its subject request.
        crdupsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent( CategoryListActivity.this, StudyMaterial.class);
                // The name and mode must match what StudyMaterial opens. With any other name it
                // reads its default and posts that instead.
                SharedPreferences sharedPreferences = getSharedPreferences("", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("CATEGORYID", "1");
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the read in StudyMaterial.onCreate already sees the new value.
                editor.apply();
                startActivity(i);
                // Finishing here takes this screen off the stack. StudyMaterial's back handler
                // creates a new instance instead of returning to this one.
                finish();
            }
        });

        // Stores "2". Each tap overwrites whatever value an earlier tap left under the same key.
        mpsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent( CategoryListActivity.this, StudyMaterial.class);
                SharedPreferences sharedPreferences = getSharedPreferences("", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("CATEGORYID", "2");
                editor.apply();
                startActivity(i);
                finish();
            }
        });
        // Stores "3". The remaining cards follow the same steps with "4" through "7".
        psisti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent( CategoryListActivity.this, StudyMaterial.class);
                SharedPreferences sharedPreferences = getSharedPreferences("", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("CATEGORYID", "3");
                editor.apply();
                startActivity(i);
                finish();
            }
        });

        banking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent( CategoryListActivity.this, StudyMaterial.class);
                SharedPreferences sharedPreferences = getSharedPreferences("", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("CATEGORYID", "4");
                editor.apply();
                startActivity(i);
                finish();
            }
        });

        police.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent( CategoryListActivity.this, StudyMaterial.class);
                SharedPreferences sharedPreferences = getSharedPreferences("", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("CATEGORYID", "5");
                editor.apply();
                startActivity(i);
                finish();
            }
        });
        netset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent( CategoryListActivity.this, StudyMaterial.class);
                SharedPreferences sharedPreferences = getSharedPreferences("", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("CATEGORYID", "6");
                editor.apply();
                startActivity(i);
                finish();
            }
        });

        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent( CategoryListActivity.this, StudyMaterial.class);
                SharedPreferences sharedPreferences = getSharedPreferences("", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("CATEGORYID", "7");
                editor.apply();
                startActivity(i);
                finish();
            }
        });

    }

    /**
     * Opens Dashboard explicitly and finishes, so back leads to Dashboard whichever screen
     * launched this one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(CategoryListActivity.this, Dashboard.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
}
