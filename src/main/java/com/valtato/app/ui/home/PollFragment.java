/*
 * Shows a poll form with four pick lists (department, operator, score, level) and two free-text
 * fields, and submits it to the server. On creation it starts four background loads. Each load
 * fetches one list with MainActivity.auth, reads the shared status/text/response JSON envelope
 * into id/name TicketDepartmentModel items, and binds an ArrayAdapter to the matching
 * auto-complete field. Picking an item stores its id in a Selected* field. Picking a department
 * also reloads the operators for that department through a POST. The accept button starts
 * PollCreate only when every field is complete; otherwise it shakes the fields that are not.
 * PollCreate shows Loading.LoadingDialog while it runs and returns to HomeFragment when the server
 * reports success.
 */
package com.valtato.app.ui.home;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Model.TicketDepartmentModel;
import com.valtato.app.R;
import com.valtato.app.common.Loading;
import com.valtato.app.common.WebSocket;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PollFragment extends Fragment {
    public AppCompatButton accept;
    public Animation shake;

    /**
     * Each list backs the adapter of one field. Its load task clears it before refilling, so a
     * repeated load replaces the items rather than appending copies.
     */
    ArrayList<TicketDepartmentModel> DeparmnetArray = new ArrayList<>();
    ArrayList<TicketDepartmentModel> OperatorNameArray = new ArrayList<>();
    ArrayList<TicketDepartmentModel> ScoreArray = new ArrayList<>();
    ArrayList<TicketDepartmentModel> LevelArray = new ArrayList<>();
    AppCompatAutoCompleteTextView Department, OperatorName, OperatorScore, Level;
    EditText Subject, yourComment;
    /**
     * Each holds the id of the picked item, not its shown text. Each stays null until a pick, and
     * the accept check refuses a null.
     */
    String SelectedDepartment, SelectedOperatorName, SelectedOperatorScore, SelectedLevel;

    /**
     * Swaps the nav_host container's content for the given fragment. No addToBackStack is called,
     * so Back does not return here. The fragment must be attached, because getActivity() is
     * dereferenced.
     */
    public void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.nav_host, fragment);
        transaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.poll_fragment, container, false);

        // The card plays up_down_vibration once when the view is built. shake is kept in a field
        // for later replays on invalid fields.
        CardView ss = root.findViewById(R.id.ShakeCard);
        shake = AnimationUtils.loadAnimation(getContext(), R.anim.vibration);

        // Loading is set up with this fragment's context here; PollCreate later shows and
        // dismisses Loading.LoadingDialog around its post.
        Loading loading = new Loading();
        loading.initialize(getContext());

        Animation animationnn = AnimationUtils.loadAnimation(getContext(), R.anim.up_down_vibration);
        ss.startAnimation(animationnn);
        accept = root.findViewById(R.id.accept);
        yourComment = root.findViewById(R.id.yourComment);
        Subject = root.findViewById(R.id.Subject);
        Department = root.findViewById(R.id.Department);
        OperatorName = root.findViewById(R.id.PersonName);
        OperatorScore = root.findViewById(R.id.Score);
        Level = root.findViewById(R.id.Level);


        // The four loads run independently and nobody waits for them. Each field gets its adapter
        // whenever its own task finishes, so the lists can become usable in any order.
        new DeparmnetClass().execute();
        new OperatorNameClass().execute();
        new LevelClass().execute();
        new ScoreClass().execute();

        Level.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current list, which typing filters, so the
                // picked item is read from the adapter rather than from LevelArray.
                SelectedLevel = ((TicketDepartmentModel) parent.getItemAtPosition(position)).getId();
            }
        });
        // As with Level, the id is read from the adapter's filtered list at the clicked position.
        OperatorScore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SelectedOperatorScore = ((TicketDepartmentModel) parent.getItemAtPosition(position)).getId();
            }
        });
        // This pick is reset to null whenever a new department is chosen.
        OperatorName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SelectedOperatorName = ((TicketDepartmentModel) parent.getItemAtPosition(position)).getId();
            }
        });
        Department.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The old operator list, text and pick are cleared before reloading. Submitting
                // then needs a new operator pick, because the accept check rejects an operator
                // with no pick.
                SelectedDepartment = ((TicketDepartmentModel) parent.getItemAtPosition(position)).getId();
                OperatorNameArray.clear();
                OperatorName.setText("");
                SelectedOperatorName = null;
                // The department id reaches the task as objects[0] and becomes its form body.
                new PollOperatorsSelectByDepartmentClass().execute(SelectedDepartment);
            }
        });

        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit only when all six fields have text and the four lists have a picked item;
                // typed text that was never picked has no id.
                if (!Subject.getText().toString().isEmpty() && !yourComment.getText().toString().isEmpty() &&
                        !Level.getText().toString().isEmpty() && !OperatorScore.getText().toString().isEmpty()
                        && !OperatorName.getText().toString().isEmpty() && !Department.getText().toString().isEmpty()
                        && SelectedDepartment != null && SelectedOperatorName != null && SelectedOperatorScore != null && SelectedLevel != null) {
                    // PollCreate reads objects[0..5] as department, subject, message, level, score
                    // and operator, so this argument order must match its body.
                    new PollCreate().execute(SelectedDepartment, Subject.getText().toString(), yourComment.getText().toString(),
                            SelectedLevel, SelectedOperatorScore, SelectedOperatorName);
                } else {

                    // Every failing field is checked separately, so all of them shake at once. A
                    // list field with typed text but no picked id shakes as well.
                    if (Department.getText().toString().isEmpty() || SelectedDepartment == null) {
                        Department.startAnimation(shake);
                    }
                    if (OperatorName.getText().toString().isEmpty() || SelectedOperatorName == null) {
                        OperatorName.startAnimation(shake);
                    }
                    if (OperatorScore.getText().toString().isEmpty() || SelectedOperatorScore == null) {
                        OperatorScore.startAnimation(shake);
                    }
                    if (Level.getText().toString().isEmpty() || SelectedLevel == null) {
                        Level.startAnimation(shake);
                    }
                    if (Subject.getText().toString().isEmpty()) {
                        Subject.startAnimation(shake);
                    }
                    if (yourComment.getText().toString().isEmpty()) {
                        yourComment.startAnimation(shake);
                    }
                }
            }
        });

        return root;
    }

    /**
     * Fetches the department list with a GET carrying MainActivity.auth. As a raw AsyncTask, it
     * passes the fetched result to onPostExecute as a plain Object.
     */
    private class DeparmnetClass extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            return WebSocket.GetCustomHeaderContent((String.format("https://app-server.example/restful/user/departmentpoll")), MainActivity.auth);
        }


        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            DeparmnetArray.clear();

            Log.e("DepartmentSupportResult", o.toString());
            try {
                JSONObject jResult = new JSONObject(o.toString());


                // status arrives as a string. Boolean.valueOf gives true only for "true" in any
                // letter case, so "1" or "yes" goes to the toast branch.
                Boolean status = Boolean.valueOf(jResult.getString("status"));
                String text = jResult.getString("text");
                Log.e("status", String.valueOf(status));
                Log.e("text", text);

                if (status == true) {
                    // Every element needs "id" and "name". A missing key throws, the catch below
                    // takes over, and no adapter is set for this load.
                    JSONArray response = jResult.getJSONArray("response");
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject JRes = response.getJSONObject(i);

                        String Name = JRes.getString("name");
                        String Id = JRes.getString("id");
                        TicketDepartmentModel aa = new TicketDepartmentModel(Id, Name);
                        DeparmnetArray.add(aa);
                    }
                    // ArrayAdapter shows each model by its toString(); the field's picks return
                    // the model itself, which the listeners cast back.
                    ArrayAdapter<TicketDepartmentModel> adapter2 = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, DeparmnetArray);
                    Department.setAdapter(adapter2);


                } else {
                    // On status false, the server's own text is the only feedback shown.
                    Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                // A malformed reply is only printed, and the field keeps whatever adapter it
                // already had.
                e.printStackTrace();
            }
        }

    }

    /**
     * Loads the operator list with no department filter. It shares OperatorNameArray and the
     * OperatorName field with PollOperatorsSelectByDepartmentClass, so whichever of the two
     * finishes last sets the adapter.
     */
    private class OperatorNameClass extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            return WebSocket.GetCustomHeaderContent((String.format("https://app-server.example/restful/user/operatorspoll")), MainActivity.auth);
        }


        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            OperatorNameArray.clear();
            Log.e("DepartmentSupportResult", o.toString());
            try {
                JSONObject jResult = new JSONObject(o.toString());


                Boolean status = Boolean.valueOf(jResult.getString("status"));
                String text = jResult.getString("text");
                Log.e("status", String.valueOf(status));
                Log.e("text", text);

                if (status == true) {
                    JSONArray response = jResult.getJSONArray("response");
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject JRes = response.getJSONObject(i);

                        String Name = JRes.getString("name");
                        String Id = JRes.getString("id");
                        TicketDepartmentModel aa = new TicketDepartmentModel(Id, Name);
                        OperatorNameArray.add(aa);
                    }
                    ArrayAdapter<TicketDepartmentModel> adapter2 = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, OperatorNameArray);
                    OperatorName.setAdapter(adapter2);


                } else {
                    Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Loads the level list for the Level field, using the same envelope and parsing as the
     * department load.
     */
    private class LevelClass extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            return WebSocket.GetCustomHeaderContent((String.format("https://app-server.example/restful/user/levelpoll")), MainActivity.auth);
        }


        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            LevelArray.clear();
            Log.e("DepartmentSupportResult", o.toString());
            try {
                JSONObject jResult = new JSONObject(o.toString());


                Boolean status = Boolean.valueOf(jResult.getString("status"));
                String text = jResult.getString("text");
                Log.e("status", String.valueOf(status));
                Log.e("text", text);

                if (status == true) {
                    JSONArray response = jResult.getJSONArray("response");
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject JRes = response.getJSONObject(i);

                        String Name = JRes.getString("name");
                        String Id = JRes.getString("id");
                        Log.e("heloooooo", "heloooooo");
                        TicketDepartmentModel aa = new TicketDepartmentModel(Id, Name);
                        LevelArray.add(aa);
                    }
                    ArrayAdapter<TicketDepartmentModel> adapter2 = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, LevelArray);
                    Level.setAdapter(adapter2);


                } else {
                    Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Loads the score list; its items fill ScoreArray and are shown in the OperatorScore field.
     */
    private class ScoreClass extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            return WebSocket.GetCustomHeaderContent((String.format("https://app-server.example/restful/user/scorepoll")), MainActivity.auth);
        }


        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            ScoreArray.clear();
            Log.e("DepartmentSupportResult", o.toString());
            try {
                JSONObject jResult = new JSONObject(o.toString());


                Boolean status = Boolean.valueOf(jResult.getString("status"));
                String text = jResult.getString("text");
                Log.e("status", String.valueOf(status));
                Log.e("text", text);

                if (status == true) {
                    JSONArray response = jResult.getJSONArray("response");
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject JRes = response.getJSONObject(i);

                        String Name = JRes.getString("name");
                        String Id = JRes.getString("id");
                        TicketDepartmentModel aa = new TicketDepartmentModel(Id, Name);
                        ScoreArray.add(aa);
                    }
                    ArrayAdapter<TicketDepartmentModel> adapter2 = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, ScoreArray);
                    OperatorScore.setAdapter(adapter2);


                } else {
                    Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Reloads the operators for one department. It posts a form body to the same endpoint that
     * OperatorNameClass reads with a GET.
     */
    private class PollOperatorsSelectByDepartmentClass extends AsyncTask {
        String data;

        @Override
        protected Object doInBackground(Object[] objects) {
            try {

                // The body is URL-encoded form data, e.g. department id 12 gives
                // "department_id=12". It is built on the background thread before the post.
                data = URLEncoder.encode("department_id", "UTF-8") + "=" + URLEncoder.encode(objects[0].toString(), "UTF-8");

            } catch (
                    Exception e) {
                e.printStackTrace();
            }
            return WebSocket.PostCustomHeaderContent(("https://app-server.example/restful/user/operatorspoll"), data, MainActivity.auth);

        }


        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Clears the operator list, then fills it and sets a new adapter, so the field offers
            // only this department's operators.
            OperatorNameArray.clear();
            Log.e("DepartmentSupportResult", o.toString());
            try {
                JSONObject jResult = new JSONObject(o.toString());


                Boolean status = Boolean.valueOf(jResult.getString("status"));
                String text = jResult.getString("text");
                Log.e("status", String.valueOf(status));
                Log.e("text", text);

                if (status == true) {
                    JSONArray response = jResult.getJSONArray("response");
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject JRes = response.getJSONObject(i);

                        String Name = JRes.getString("name");
                        String Id = JRes.getString("id");
                        TicketDepartmentModel aa = new TicketDepartmentModel(Id, Name);
                        OperatorNameArray.add(aa);
                    }
                    ArrayAdapter<TicketDepartmentModel> adapter2 = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, OperatorNameArray);
                    OperatorName.setAdapter(adapter2);


                } else {
                    Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Submits the poll as a form post. The six parameters arrive in the order passed from the
     * accept button.
     */
    public class PollCreate extends AsyncTask {
        String data;

        @Override
        protected Object doInBackground(Object[] objects) {
            try {

                // Each key and value is URL-encoded and joined with "&". For example, a subject
                // "Hi there" becomes "subject=Hi+there" because URLEncoder turns a space into "+".
                data = URLEncoder.encode("department_id", "UTF-8") + "=" + URLEncoder.encode(objects[0].toString(), "UTF-8") + "&" +
                        URLEncoder.encode("subject", "UTF-8") + "=" + URLEncoder.encode(objects[1].toString(), "UTF-8") + "&" +
                        URLEncoder.encode("message", "UTF-8") + "=" + URLEncoder.encode(objects[2].toString(), "UTF-8") + "&" +
                        URLEncoder.encode("level_id", "UTF-8") + "=" + URLEncoder.encode(objects[3].toString(), "UTF-8") + "&" +
                        URLEncoder.encode("score_id", "UTF-8") + "=" + URLEncoder.encode(objects[4].toString(), "UTF-8") + "&" +
                        URLEncoder.encode("operator_id", "UTF-8") + "=" + URLEncoder.encode(objects[5].toString(), "UTF-8");


            } catch (
                    Exception e) {
                e.printStackTrace();
            }
            return WebSocket.PostCustomHeaderContent(("https://app-server.example/restful/user/createpoll"), data, MainActivity.auth);

        }


        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The dialog is dismissed before the parsing, so it closes even when the reply cannot
            // be read.
            Loading.LoadingDialog.dismiss();
            ScoreArray.clear();
            Log.e("PollCreateResult", o.toString());
            try {
                JSONObject jResult = new JSONObject(o.toString());


                Boolean status = Boolean.valueOf(jResult.getString("status"));
                String text = jResult.getString("text");

                // The server's text is shown, and the app returns home only when the poll is taken;
                // a refused one keeps the form.
                Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                if (status) {
                    loadFragment(new HomeFragment());
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * onPreExecute runs on the UI thread before doInBackground, so the dialog is up for the
         * whole post.
         */
        @Override
        protected void onPreExecute() {
            Loading.LoadingDialog.show();
            super.onPreExecute();
        }
    }
}
