/*
 * Shows an introductory credits paragraph before ResultsActivity, using a Test read from the
 * Intent. Two buttons switch the paragraph and all three button labels between English and
 * Spanish, but the choice affects only this screen: Continue forwards the same Test, unchanged,
 * under "currentTest". Leaving by going back is blocked in two ways: the custom action bar's back
 * button is hidden, and onBackPressed is overridden with an empty body.
 */
package com.velderia.ctdmv;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.velderia.ctdmv.model.Test;

public class ParentActivity extends Activity {

    Context currentContext = this;
    /**
     * Read once in onCreate and passed along unchanged; nothing on this screen modifies it.
     */
    Test currentTest;
    TextView parentText;
    Button spanishButton;
    Button englishButton;
    Button continueButton;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parent_activity);

        // Parse Test Info from Intent
        Bundle bundle = getIntent().getExtras();
        currentTest = bundle.getParcelable("currentTest");

        // Set the action bar
        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.back_action_bar, (ViewGroup) findViewById(android.R.id.content).getRootView(),
                false);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setCustomView(v);

        ImageButton backButton = (ImageButton) v.findViewById(R.id.back_button);
        // INVISIBLE hides the button but keeps its space in the shared back_action_bar layout.
        backButton.setVisibility(View.INVISIBLE);

        parentText = (TextView) findViewById(R.id.parent_text);
        // The screen starts in English, matching the initial English labels set on the language
        // buttons.
        parentText
                .setText("These quiz questions for parents were developed by the Connecticut DMV and Alex Sample, author of \"Not So Fast - Parenting Your Teen Through The Dangers of Driving,\" in consultation with the Connecticut Children's Medical Center, Yale-New Haven Children's Hospital, Saint Francis Hospital and Medical Center, Mourning Parents Act, Inc, and the Office of Highway Safety at the State of Connecticut Department of Transportation.");

        spanishButton = (Button) findViewById(R.id.spanish_button);
        spanishButton.setText("Spanish");
        spanishButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // continueButton is assigned later in onCreate, but that is fine because clicks
                // can arrive only after onCreate has returned. In Spanish mode the language
                // buttons read "Espanol" and "Ingles".
                continueButton.setText("Continuar");
                englishButton.setText("Ingles");
                spanishButton.setText("Espanol");
                parentText
                        .setText("Estas preguntas del quiz para padres fueron desarrolladas por el DMV de Connecticut y por Alex Sample, autor de “Not So Fast – Parenting Your Teen Through The Dangers of Driving,” (No tan rápido – Educar a su adolescente sobre los peligros de manejar) en consulta con el Connecticut Children’s Medical Center, Yale-New Haven Children’s Hospital, Saint Francis Hospital and Medical Center, Mourning Parents Act, Inc, y la Oficina de Seguridad en Carretera del Departamento de Transporte del Estado de Connecticut.");
            }
        });

        englishButton = (Button) findViewById(R.id.english_button);
        englishButton.setText("English");
        englishButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Restores the initial English text and labels, and also sets continueButton's
                // label, which onCreate leaves at whatever the layout defines.
                continueButton.setText("Continue");
                englishButton.setText("English");
                spanishButton.setText("Spanish");
                parentText
                        .setText("These quiz questions for parents were developed by the Connecticut DMV and Alex Sample, author of \"Not So Fast - Parenting Your Teen Through The Dangers of Driving,\" in consultation with the Connecticut Children's Medical Center, Yale-New Haven Children's Hospital, Saint Francis Hospital and Medical Center, Mourning Parents Act, Inc, and the Office of Highway Safety at the State of Connecticut Department of Transportation.");
            }
        });

        continueButton = (Button) findViewById(R.id.parent_continue_button);
        continueButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Only currentTest is sent; the selected language is not passed to
                // ResultsActivity.
                Intent intent = new Intent(currentContext, ResultsActivity.class);
                intent.putExtra("currentTest", currentTest);
                startActivity(intent);
            }
        });
    }

    /**
     * The empty override makes the system Back key do nothing here, so the user moves forward
     * through Continue.
     */
    @Override
    public void onBackPressed() {

        // Disable back button
    }
}
