/*
 * Runs both the registration tab and the login tab of the sign-in screen, and picks the layout
 * from the position argument. Each network step is an AsyncTask: it shows the shared loading
 * dialog, posts a URL-encoded form to a ServiceAddress endpoint through WebSocket.postContent, and
 * then parses a JSON reply with status and text fields on the UI thread. Registering, or asking
 * for a one-time code, swaps the form for a code-entry panel with a two-minute countdown, and the
 * typed code is checked by Verification. A fixed-password login goes straight to OAuth. A
 * successful Verification or OAuth sets FirstTime in LOGINPREF, hands the raw reply to PutDB,
 * opens MainActivity with the user's details and finishes the host activity.
 */
package com.valtato.app.Fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valtato.app.Activites.FirstActivity;
import com.valtato.app.Activites.MainActivity;
import com.valtato.app.R;
import com.valtato.app.SQLite.PutDB;
import com.valtato.app.common.Loading;
import com.valtato.app.common.ServiceAddress;
import com.valtato.app.common.SingleClickListener;
import com.valtato.app.common.WebSocket;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which fields get assigned depends on the layout inflated in onCreateView. On the login tab,
 * Name, Family, PhoneNumber, Password, Conditions and CheckCondition stay null. On the register
 * tab, SendToken, FixedLogin, FixedPassword and LoginPhoneNumber stay null.
 */
@SuppressLint("NonConstantResourceId")
public class LoginTabFragment extends Fragment {
    /**
     * Preferences named LOGINPREF, opened in onCreateView. The editor below writes FirstTime into
     * them after a successful Verification or OAuth.
     */
    public SharedPreferences sp;
    SharedPreferences.Editor editor;
    int position;
    /**
     * Holds the latest code-entry countdown. Only CountDownTimer() assigns it, so RejectMethod and
     * SendAgainMethod depend on GoTimer having run first.
     */
    public CountDownTimer countDownTimer;

    private Button FixedLogin, SendToken, Confirm, AcceptPhoneNumber, SendAgain, Reject;
    private EditText FixedPassword, Name, Family, PhoneNumber, SMSCode;
    private TextView timer;
    /**
     * layoutInput holds the input form and AcceptLy holds the code-entry panel. GoTimer and
     * RejectMethod swap their visibility, and both layouts supply these ids.
     */
    public LinearLayout layoutInput, ConditionsLy, AcceptLy;
    private TextView Conditions;
    public CheckBox CheckCondition;
    ShowHidePasswordEditText Password;
    private EditText LoginPhoneNumber;
    /**
     * Loaded in onCreateView and played on every field that fails validation.
     */
    public Animation shake;


    /**
     * Login mode flags. The login tab starts in one-time-code mode. FixedLogin always flips both
     * flags together, so one of them is true and the other false.
     */
    public Boolean fixed = false, token = true;


    /**
     * Stores the position under "pos", which onCreate reads back. Position 1 gives the
     * registration tab and any other value gives the login tab.
     */
    public static Fragment getInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        Fragment fragment = new LoginTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the argument that getInstance set, so this fragment is meant to be built through
        // getInstance. The value must be known before onCreateView picks a layout.
        position = getArguments().getInt("pos");
        Log.e("position", String.valueOf(position));
    }

    @SuppressLint({"ClickableViewAccessibility", "ResourceType"})
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loaded before either layout is inflated because both branches use the shake animation
        // and the preferences.
        shake = AnimationUtils.loadAnimation(getContext(), R.anim.vibration);
        sp = getContext().getSharedPreferences("LOGINPREF", Context.MODE_PRIVATE);
        editor = sp.edit();

        // Position 1 inflates the registration form; the else branch handles login.
        if (position == 1) {
            View view = inflater.inflate(R.layout.activity_register, container, false);

            Conditions = view.findViewById(R.id.Conditions);
            CheckCondition = view.findViewById(R.id.CheckCondition);

            Confirm = view.findViewById(R.id.Confirm);
            Password = view.findViewById(R.id.Password);
            PhoneNumber = view.findViewById(R.id.PhoneNumber);
            Family = view.findViewById(R.id.Family);
            Name = view.findViewById(R.id.Name);
            ConditionsLy = view.findViewById(R.id.ConditionsLy);
            AcceptLy = view.findViewById(R.id.AcceptLy);
            layoutInput = view.findViewById(R.id.layoutInput);
            timer = view.findViewById(R.id.timer);

            // These code-entry views share ids with the login layout, so GoTimer, CountDownTimer
            // and RejectMethod work the same on both tabs.
            SendAgain = view.findViewById(R.id.SendAgain);
            SMSCode = view.findViewById(R.id.SMSCode);
            Reject = view.findViewById(R.id.Reject);
            AcceptPhoneNumber = view.findViewById(R.id.AcceptPhoneNumber);
            AcceptPhoneNumber.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onClick(View view) {
                    // An empty code only shakes the field. Otherwise the registration phone and
                    // the typed code, both trimmed, go to Verification.
                    if (!SMSCode.getText().toString().isEmpty()) {
                        new Verification().execute(
                                PhoneNumber.getText().toString().trim(),
                                SMSCode.getText().toString().trim()
                        );
                    } else {
                        SMSCode.startAnimation(shake);
                    }
                }
            });
            // Leaves the code panel and shows the form again.
            Reject.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    RejectMethod();
                }
            });
            // Asks for a new code for the same phone. The SendAgain button only becomes visible
            // after the countdown ends.
            SendAgain.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    SendAgainMethod(PhoneNumber.getText().toString().trim());
                }
            });


            Confirm.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    // Registration goes ahead only if the conditions box is ticked, the phone
                    // passes isValidPhoneNumber, and name, family and password are all non-empty.
                    if (!CheckCondition.isChecked() ||
                            !isValidPhoneNumber(PhoneNumber.getText().toString()) ||
                            Name.getText().toString().isEmpty() ||
                            Family.getText().toString().isEmpty() ||
                            Password.getText().toString().isEmpty()
                    ) {


                        // Each check is repeated on its own so every failing field shakes at the
                        // same time, not just the first one found.
                        if (!CheckCondition.isChecked()) {
                            ConditionsLy.startAnimation(shake);
                        }
                        if (!isValidPhoneNumber(PhoneNumber.getText().toString())) {
                            PhoneNumber.startAnimation(shake);
                        }
                        if (Name.getText().toString().isEmpty()) {
                            Name.startAnimation(shake);
                        }
                        if (Family.getText().toString().isEmpty()) {
                            Family.startAnimation(shake);
                        }
                        if (Password.getText().toString().isEmpty()) {
                            Password.startAnimation(shake);
                        }
                    } else {
                        // The fields are passed untrimmed. The phone already passed
                        // isValidPhoneNumber, so it is exactly 11 characters with no spaces.
                        new Register().execute(
                                Name.getText().toString(),
                                Family.getText().toString(),
                                PhoneNumber.getText().toString(),
                                Password.getText().toString()
                        );
                    }
                }
            });
            // Tapping the conditions text opens a dialog whose buttons set the checkbox that
            // Confirm tests.
            Conditions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConditionsAlert();
                }
            });

            return view;
        } else {
            // Any position other than 1 inflates the login form.
            View view = inflater.inflate(R.layout.activity_login, container, false);

            SendToken = view.findViewById(R.id.SendToken);
            FixedLogin = view.findViewById(R.id.FixedLogin);
            FixedPassword = view.findViewById(R.id.FixedPassword);
            LoginPhoneNumber = view.findViewById(R.id.LoginPhoneNumber);

            AcceptLy = view.findViewById(R.id.AcceptLy);
            layoutInput = view.findViewById(R.id.layoutInput);
            Reject = view.findViewById(R.id.Reject);
            timer = view.findViewById(R.id.timer);

            SendAgain = view.findViewById(R.id.SendAgain);
            SMSCode = view.findViewById(R.id.SMSCode);
            AcceptPhoneNumber = view.findViewById(R.id.AcceptPhoneNumber);
            AcceptPhoneNumber.setOnClickListener(new SingleClickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void performClick(View v) {
                    // Same as the register tab's handler, except the phone comes from
                    // LoginPhoneNumber.
                    if (!SMSCode.getText().toString().isEmpty()) {
                        new Verification().execute(
                                LoginPhoneNumber.getText().toString().trim(),
                                SMSCode.getText().toString().trim()
                        );
                    } else {
                        SMSCode.startAnimation(shake);
                    }
                }
            });
            Reject.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    RejectMethod();
                }
            });
            SendAgain.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    SendAgainMethod(LoginPhoneNumber.getText().toString().trim());
                }
            });
            // Acts on the current mode without changing it; only FixedLogin switches the mode.
            SendToken.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    // One-time-code mode: hides the password field and requests a code. If the
                    // phone is invalid it only shakes. A successful reply opens the code panel
                    // through SendTokenClass.
                    if (token && !fixed) {
                        Log.e("wwwww", "SendToken1");
                        FixedPassword.setVisibility(View.GONE);

                        if (isValidPhoneNumber(LoginPhoneNumber.getText().toString())) {
                            Log.e("SendToken", LoginPhoneNumber.getText().toString().trim());
                            new SendTokenClass().execute(
                                    LoginPhoneNumber.getText().toString().trim()
                            );
                        } else {
                            LoginPhoneNumber.startAnimation(shake);
                        }
                    }
                    // Fixed-password mode: logs in through OAuth when the phone is valid and the
                    // password is non-empty, and otherwise shakes each field that is missing.
                    if (fixed && !token) {
                        Log.e("wwwww", "SendToken2");
                        if (isValidPhoneNumber(LoginPhoneNumber.getText().toString()) &&
                                !FixedPassword.getText().toString().isEmpty()) {

                            new OAuth().execute(
                                    LoginPhoneNumber.getText().toString(),
                                    FixedPassword.getText().toString()
                            );
                        } else {
                            if (!isValidPhoneNumber(LoginPhoneNumber.getText().toString())) {
                                LoginPhoneNumber.startAnimation(shake);
                            }
                            if (FixedPassword.getText().toString().isEmpty()) {
                                FixedPassword.startAnimation(shake);
                            }
                        }
                    }

                }
            });
            // Switches the mode and then tries to log in right away in the new mode.
            FixedLogin.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    // From code mode to fixed mode. The password field has only just been shown,
                    // so if it is empty the attempt below shakes it instead of calling OAuth. For
                    // example, a valid phone with an empty password shakes only the password
                    // field.
                    if (token && !fixed) {
                        Log.e("wwwww", "SendToken3");
                        FixedPassword.setVisibility(View.VISIBLE);
                        token = false;
                        fixed = true;

                        // The two buttons trade labels, so each now names the other mode. The else
                        // branch undoes this trade.
                        FixedLogin.setText("ورود با رمز موقت");
                        SendToken.setText("ورود با رمز ثابت");

                        SendToken.setBackgroundResource(R.drawable.button_transeparent_gold);
                        FixedLogin.setBackgroundResource(R.drawable.button_transparent);


                        if (isValidPhoneNumber(LoginPhoneNumber.getText().toString()) &&
                                !FixedPassword.getText().toString().isEmpty()) {

                            new OAuth().execute(
                                    LoginPhoneNumber.getText().toString(),
                                    FixedPassword.getText().toString()
                            );
                        } else {
                            if (!isValidPhoneNumber(LoginPhoneNumber.getText().toString())) {
                                LoginPhoneNumber.startAnimation(shake);
                            }
                            if (FixedPassword.getText().toString().isEmpty()) {
                                FixedPassword.startAnimation(shake);
                            }
                        }

                    } else if (fixed && !token) {
                        Log.e("wwwww", "SendToken4");
                        FixedPassword.setVisibility(View.GONE);
                        token = true;
                        fixed = false;


                        SendToken.setText("ورود با رمز موقت");
                        FixedLogin.setText("ورود با رمز ثابت");

                        // Both branches set the same backgrounds, gold for SendToken and
                        // transparent for FixedLogin.
                        SendToken.setBackgroundResource(R.drawable.button_transeparent_gold);
                        FixedLogin.setBackgroundResource(R.drawable.button_transparent);


                        if (isValidPhoneNumber(LoginPhoneNumber.getText().toString())) {
                            Log.e("SendToken", LoginPhoneNumber.getText().toString().trim());
                            new SendTokenClass().execute(
                                    LoginPhoneNumber.getText().toString().trim()
                            );
                        } else {
                            LoginPhoneNumber.startAnimation(shake);
                        }
                    }
                }
            });


            return view;
        }

    }


    /**
     * Takes the phone and the typed code. On success it logs the user in exactly as OAuth does.
     */
    private class Verification extends AsyncTask {
        String data;

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPreExecute() {
            // Shows the shared loading dialog on the UI thread before the background work.
            // onPostExecute dismisses it before it reads the reply.
            Loading.LoadingDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            try {
                // Builds a form body of the shape phone=…&verification=…. URLEncoder turns spaces
                // into + and other non-ASCII characters into percent-encoded UTF-8 bytes.
                data = URLEncoder.encode("phone", "UTF-8") + "=" + URLEncoder.encode(objects[0].toString(), "UTF-8");
                data += "&" + URLEncoder.encode("verification", "UTF-8") + "=" + URLEncoder.encode(objects[1].toString(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String link = String.format(ServiceAddress.verification);
            // Runs off the main thread. The string returned by postContent becomes the result
            // passed to onPostExecute.
            return WebSocket.postContent(link, data);
        }

        @SuppressLint("WrongConstant")
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            Loading.LoadingDialog.dismiss();
            try {
                JSONObject object = new JSONObject(result.toString());
                // Boolean.valueOf is true only for the text "true" in any letter case. A status of
                // "1" or "yes" counts as failure, and the server text is shown as a toast.
                Boolean status = Boolean.valueOf(object.getString("status"));
                String text = object.getString("text");
                Log.e("status", String.valueOf(status));
                Log.e("text", text);
                if (status) {
                    // Records FirstTime as true in LOGINPREF once the server accepts the code.
                    editor.putBoolean("FirstTime", true);
                    editor.commit();
                    editor.apply();


                    // getJSONObject and getString throw JSONException when a key is missing. The
                    // catch below then stops the method before PutDB runs and before any
                    // navigation.
                    JSONObject response = object.getJSONObject("response");
                    JSONObject user = response.getJSONObject("user");
                    // read to make sure the response carries a token; it is stored by PutDB
                    String auth = object.getJSONObject("response").getString("auth");
                    String date = user.getString("date");
                    String date_update = user.getString("date_update");
                    String name = user.getString("name");
                    String email = user.getString("email");
                    String family = user.getString("family");
                    String phone = user.getString("phone");
                    String wallet = user.getString("wallet");
                    String wallet_referral = user.getString("wallet_referral");

                    PutDB putDB = new PutDB();
                    // PutDB receives the whole raw reply string, not just the fields pulled out
                    // here.
                    putDB.PutDB(result.toString(), getContext());

                    // Passes the user fields as string extras, then finishes the host activity so
                    // it is no longer in the back stack.
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    intent.putExtra("date", date);
                    intent.putExtra("date_update", date_update);
                    intent.putExtra("name", name);
                    intent.putExtra("family", family);
                    intent.putExtra("phone", phone);
                    intent.putExtra("wallet", wallet);
                    intent.putExtra("email", email);
                    intent.putExtra("wallet_referral", wallet_referral);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    // On failure the server's text is shown as a toast and the code panel stays
                    // open.
                    Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Logs in with phone and fixed password. The success path matches Verification, but this catch
     * takes any Exception.
     */
    private class OAuth extends AsyncTask {
        String data;

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPreExecute() {
            Loading.LoadingDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            try {
                data = URLEncoder.encode("phone", "UTF-8") + "=" + URLEncoder.encode(objects[0].toString(), "UTF-8");
                // Form body of the shape phone=…&password=…, encoded the same way as in
                // Verification.
                data += "&" + URLEncoder.encode("password", "UTF-8") + "=" + URLEncoder.encode(objects[1].toString(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String link = String.format(ServiceAddress.oauth);
            return WebSocket.postContent(link, data);
        }

        @SuppressLint("WrongConstant")
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            Loading.LoadingDialog.dismiss();

            try {
                JSONObject object = new JSONObject(result.toString());
                // Parsed the same way as in Verification: only a status of "true" counts as
                // success.
                Boolean status = Boolean.valueOf(object.getString("status"));
                String text = object.getString("text");
                Log.e("status", String.valueOf(status));
                Log.e("text", text);
                if (status) {
                    editor.putBoolean("FirstTime", true);
                    editor.commit();
                    editor.apply();


                    // A missing response, user or field throws here, and the catch below stops the
                    // login.
                    JSONObject user = object.getJSONObject("response").getJSONObject("user");
                    // read to make sure the response carries a token; it is stored by PutDB
                    String auth = object.getJSONObject("response").getString("auth");
                    String date = user.getString("date");
                    String date_update = user.getString("date_update");
                    String name = user.getString("name");
                    String family = user.getString("family");
                    String phone = user.getString("phone");
                    String email = user.getString("email");
                    String wallet = user.getString("wallet");
                    String wallet_referral = user.getString("wallet_referral");

                    PutDB putDB = new PutDB();
                    putDB.PutDB(result.toString(), getContext());

                    Intent intent = new Intent(getContext(), MainActivity.class);
                    intent.putExtra("date", date);
                    intent.putExtra("date_update", date_update);
                    intent.putExtra("name", name);
                    intent.putExtra("family", family);
                    intent.putExtra("phone", phone);
                    intent.putExtra("wallet", wallet);
                    intent.putExtra("email", email);
                    intent.putExtra("wallet_referral", wallet_referral);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Sends the registration form. The execute arguments must come in the order name, family,
     * phone, password.
     */
    private class Register extends AsyncTask {
        String data;

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPreExecute() {
            Loading.LoadingDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            try {
                // objects[0] to objects[3] map to name, family, phone and password, matching the
                // order in Confirm's execute call.
                data = URLEncoder.encode("name", "UTF-8") + "=" + URLEncoder.encode(objects[0].toString(), "UTF-8");
                data += "&" + URLEncoder.encode("family", "UTF-8") + "=" + URLEncoder.encode(objects[1].toString(), "UTF-8");
                data += "&" + URLEncoder.encode("phone", "UTF-8") + "=" + URLEncoder.encode(objects[2].toString(), "UTF-8");
                data += "&" + URLEncoder.encode("password", "UTF-8") + "=" + URLEncoder.encode(objects[3].toString(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            String link = String.format(ServiceAddress.register);
            return WebSocket.postContent(link, data);
        }

        @SuppressLint("WrongConstant")
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            Loading.LoadingDialog.dismiss();
            String res = result.toString();
            Log.e("RegisterResult", res);
            try {
                JSONObject object = new JSONObject(result.toString());
                Boolean status = Boolean.valueOf(object.getString("status"));
                String text = object.getString("text");
                // A successful registration does not log the user in. It opens the code panel with
                // the server text as the hint, and the code then goes through Verification.
                if (status) {
                    GoTimer(text);
                } else {
                    Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Asks the server to send a one-time code to the given phone.
     */
    public class SendTokenClass extends AsyncTask {
        String data;

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPreExecute() {
            Loading.LoadingDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            try {
                // The body holds only the phone field.
                data = URLEncoder.encode("phone", "UTF-8") + "=" + URLEncoder.encode(objects[0].toString(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.e("data", data);
            String link = String.format(ServiceAddress.loginone);
            return WebSocket.postContent(link, data);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            Loading.LoadingDialog.dismiss();
            String res = result.toString();
            Log.e("Result", res);
            try {
                JSONObject object = new JSONObject(result.toString());
                Boolean status = Boolean.valueOf(object.getString("status"));
                String text = object.getString("text");
                // The reply must also carry a response key. Without it getString throws and the
                // code panel never opens.
                String response = object.getString("response");
                Log.e("status", String.valueOf(status));
                Log.e("text", text);
                Log.e("response", response);
                // Only a true status opens the code panel. A false status leaves the screen as it
                // was and shows no message.
                if (status) {
                    GoTimer(text);
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Hides SendAgain, shows the code field and its button, and starts a 120000 ms countdown that
     * ticks every 1000 ms.
     */
    public void CountDownTimer() {
        SendAgain.setVisibility(View.GONE);
        SMSCode.setVisibility(View.VISIBLE);
        AcceptPhoneNumber.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(120000, 1000) {

            public void onTick(long millisUntilFinished) {
                // "00" pads to two digits. For example, 95000 ms left gives min 1 and sec 35,
                // which shows as "01:35".
                NumberFormat f = new DecimalFormat("00");
                long hour = (millisUntilFinished / 3600000) % 24;
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;
                timer.setText(f.format(min) + ":" + f.format(sec));
            }

            // When time runs out, code entry is hidden, SendAgain is shown in its place, and the
            // timer shows a fixed label.
            public void onFinish() {
                timer.setText("تمام!");
                AcceptPhoneNumber.setVisibility(View.GONE);
                SMSCode.setVisibility(View.GONE);
                SendAgain.setVisibility(View.VISIBLE);
            }

        }.start();
    }

    /**
     * Needs exactly 11 characters starting with "09" and ending with eight digits. For example,
     * "09123456789" passes, while "9123456789" fails on length.
     */
    public final static boolean isValidPhoneNumber(String target) {
        return (target.length() == 11 &&
                target.matches("^09[0|1|2|3|4|5|6|7|8|9][0-9]{8}$"));
    }

    /**
     * Swaps the form for the code panel and hides FirstActivity's static conly view. The server
     * text becomes the code field's hint, and the countdown starts.
     */
    private void GoTimer(String text) {
        AcceptLy.setVisibility(View.VISIBLE);
        layoutInput.setVisibility(View.GONE);
        FirstActivity.conly.setVisibility(View.GONE);
        SMSCode.setHint(text);
        CountDownTimer();
    }

    /**
     * Reverses GoTimer. Cancelling stops the countdown's ticks and its onFinish from changing the
     * code panel after the form is shown again.
     */
    private void RejectMethod() {
        AcceptLy.setVisibility(View.GONE);
        layoutInput.setVisibility(View.VISIBLE);
        FirstActivity.conly.setVisibility(View.VISIBLE);
        countDownTimer.cancel();
    }

    /**
     * Requests a fresh code for the phone, cancels the current countdown and starts a new
     * 120-second one.
     */
    private void SendAgainMethod(String phone) {
        new SendTokenClass().execute(phone);
        countDownTimer.cancel();
        CountDownTimer();
    }

    private void ConditionsAlert() {
        // Full-screen dialog using AppTheme with a transparent window background, so only the
        // conditions_alert layout is visible.
        Dialog dialog = new Dialog(getContext(), R.style.AppTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.conditions_alert);
        dialog.show();
        Button yes = dialog.findViewById(R.id.yes);
        TextView no = dialog.findViewById(R.id.no);
        // "no" unticks the conditions box and "yes" ticks it. Both close the dialog, and Confirm
        // checks this box before registering.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                CheckCondition.setChecked(false);
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                CheckCondition.setChecked(true);
            }
        });
    }


}
