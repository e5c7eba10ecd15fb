package dpts.india.estudy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import dpts.india.estudy.Config.CustomRequestForString;
import dpts.india.estudy.Config.SessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity {
    EditText name;
    EditText mobile;
    EditText email;
    Button btnregister;
    private ProgressDialog pDialog;
    private SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        session = new SessionManager(getApplicationContext());
        name = findViewById(R.id.name);
        mobile = findViewById(R.id.mobile);
        email = findViewById(R.id.email);
        btnregister = findViewById(R.id.btnregister);
        btnregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Register();
            }
        });
    }

    private void Register() {
        pDialog = new ProgressDialog(RegisterActivity.this);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("name", name.getText().toString());
        params.put("mobile", mobile.getText().toString());
        params.put("email", email.getText().toString());
        System.out.println("## params:" + params);
        RequestQueue queue = Volley.newRequestQueue(RegisterActivity.this);
        CustomRequestForString registerReq = new CustomRequestForString(Request.Method.POST,
                "http://studyhub.example/appaccess/ws/userRegister.php",
                params, createRequestSuccessListenerRegister(), createRequestErrorListenerRegister());

        queue.add(registerReq);
    }

    private Response.ErrorListener createRequestErrorListenerRegister() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                System.out.println("## error:" + error);
                Toast.makeText(RegisterActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        };
    }

    private Response.Listener<String> createRequestSuccessListenerRegister() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                System.out.println("## response:" + response);

                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    if (jsonResponse.getString("result").equals("success")) {
                        session.setLogin(true);
                        Toast.makeText(RegisterActivity.this, R.string.registered, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(RegisterActivity.this, Dashboard.class);
                        startActivity(intent);
                        finish();
                    } else {
                        String result = jsonResponse.getString("status");
                        Toast toast = Toast.makeText(RegisterActivity.this, "" + result, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(RegisterActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    System.out.println("## e:" + e);
                }
            }
        };
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(RegisterActivity.this, Dashboard.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
}
