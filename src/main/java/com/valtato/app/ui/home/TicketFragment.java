/*
 * Shows the user's support tickets in a list and lets them open a new ticket from a bottom sheet.
 * When the view is built, and on each swipe-to-refresh, TicketList fetches the tickets through
 * Retrofit, converts each date, moves closed tickets to the end and rebinds the list, or shows the
 * empty-state text instead. The floating button opens the sheet, which starts three background
 * tasks that fill the support, course and priority dropdowns; the item picked in each is kept as
 * an id. Sending runs TicketCreate, which posts a form body and, on success, reloads the list and
 * opens the new ticket's detail screen. Every request carries MainActivity.auth, and every reply
 * is read as JSON with a status string, a text message and, on success, a response holding the
 * data.
 */
package com.valtato.app.ui.home;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtato.app.Activites.MainActivity;
import com.valtato.app.Activites.TicketDetailActivity;
import com.valtato.app.Adapter.TicketAdapter;
import com.valtato.app.Model.TicketDepartmentModel;
import com.valtato.app.Model.TicketModel;
import com.valtato.app.R;
import com.valtato.app.common.ConvertToJAlali;
import com.valtato.app.common.InterfaceAPI;
import com.valtato.app.common.Loading;
import com.valtato.app.common.RetrofitClientInstance;
import com.valtato.app.common.WebSocket;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketFragment extends Fragment implements  SwipeRefreshLayout.OnRefreshListener {
  public  AppCompatButton SendTicket,Reject;
    ExtendedFloatingActionButton NewTicket;

  public  LinearLayout ly;
    AutoCompleteTextView SupportText,Course,PriorityText;
    /**
     * Ids of the items picked in the three dropdowns. Only the item-click listeners set them, and
     * each stays null until a pick is made, which the send check relies on.
     */
    public String SelectedSupport,SelectedCourse,SelectedPriority;

    TextView NoTicket;

    EditText TitleTicket,Message;
     public   Animation shake ;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Backing lists for the three dropdown adapters. Each loader task clears and refills its own
     * list, and ArrayAdapter reads these same list objects rather than a separate array.
     */
    ArrayList<TicketDepartmentModel> SupportArray = new ArrayList<>();
    ArrayList<TicketDepartmentModel> CourseArray = new ArrayList<>();
    ArrayList<TicketDepartmentModel> PriorityArray = new ArrayList<>();
    /**
     * Tickets shown in the list. TicketList or TicketListClass fills it, Sort reorders it in
     * place, and it is then handed to a new TicketAdapter.
     */
    ArrayList<TicketModel> Ticketlist = new ArrayList<>();
    /**
     * The new-ticket sheet is kept as a field so that both Reject and a successful TicketCreate
     * can dismiss it.
     */
    BottomSheetDialog bottomSheetDialog;
    RecyclerView TicketRecycleView;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ticket_fragment, container, false);
        shake = AnimationUtils.loadAnimation(getContext(), R.anim.up_down_vibration);
          NoTicket= root.findViewById(R.id.NoTicket);
        TicketRecycleView = root.findViewById(R.id.TicketRecycleView);
        NewTicket = root.findViewById(R.id.NewTicket);
        mSwipeRefreshLayout = root.findViewById(R.id.Swipe);
        // Registers this fragment as the refresh listener, so a pull-down on the list calls
        // onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ly = root.findViewById(R.id.ly);
        NewTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowNewTicket();
            }
        });


        // Loads the tickets as soon as the view is built, so the list fills without the user
        // having to pull down.
        TicketList();


        return root;
    }
    private void ShowNewTicket() {
        // The three loaders start before the sheet's views are looked up below. This still works
        // because AsyncTask delivers onPostExecute on the main thread, which cannot happen until
        // this method returns, and by then SupportText, Course and PriorityText are set. Under
        // AsyncTask's default serial executor the three tasks also run one after another.
        new TicketDepartmentSupport().execute();
        new TicketListCourse().execute();
        new TicketPriority().execute();
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.SheetDialog);
        bottomSheetDialog.setContentView(R.layout.new_ticket_fragment);
        // Shakes the card once as the sheet opens. The local animation loaded here is also the one
        // the send listener below plays on invalid fields.
        CardView card = bottomSheetDialog.findViewById(R.id.ShakeCard);
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.up_down_vibration);
        card.startAnimation(shake);
        // The sheet cannot be cancelled by an outside tap or the back key. Only Reject or a
        // successful create closes it.
        bottomSheetDialog.setCancelable(false);

        SupportText = bottomSheetDialog.findViewById(R.id.SupportText);
        Course = bottomSheetDialog.findViewById(R.id.Course);
        PriorityText = bottomSheetDialog.findViewById(R.id.PriorityText);
        SendTicket = bottomSheetDialog.findViewById(R.id.SendTicket);
        Message = bottomSheetDialog.findViewById(R.id.Message);
        TitleTicket = bottomSheetDialog.findViewById(R.id.TitleTicket);
        Reject = bottomSheetDialog.findViewById(R.id.reject);
        Reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
               
            }
        });

        SupportText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the id of the picked entry of the adapter's current, filtered list. That id,
                // not the displayed name, is what goes into the new ticket.
                SelectedSupport = ((TicketDepartmentModel) adapterView.getItemAtPosition(i)).getId();
            }
        });

        Course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SelectedCourse = ((TicketDepartmentModel) adapterView.getItemAtPosition(i)).getId();
            }
        });
        PriorityText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SelectedPriority = ((TicketDepartmentModel) adapterView.getItemAtPosition(i)).getId();
            }
        });


        // Binds whatever PriorityArray holds from an earlier load. TicketPriority swaps in a fresh
        // adapter when its reply arrives.
        ArrayAdapter<TicketDepartmentModel> adapter = new ArrayAdapter<TicketDepartmentModel>(
                getContext(),
                android.R.layout.simple_spinner_item,PriorityArray);
        PriorityText.setAdapter(adapter);




        SendTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A ticket is sent only when all five fields have visible text and the three lists
                // have a picked item. Otherwise each empty or unpicked field shakes and no request
                // is made.
                if (!SupportText.getText().toString().isEmpty() && SelectedSupport != null &&
                        !PriorityText.getText().toString().isEmpty() && SelectedPriority != null &&
                        !Course.getText().toString().isEmpty() && SelectedCourse != null &&
                        !TitleTicket.getText().toString().isEmpty() &&
                        !Message.getText().toString().isEmpty()) {

                    // The argument order matters. TicketCreate reads index 0 as the subject, 1 as
                    // department support, 2 as priority, 3 as course and 4 as the message.
                    new TicketCreate().execute(TitleTicket.getText().toString(), SelectedSupport, SelectedPriority, SelectedCourse, Message.getText().toString());

                } else {
                    // Each check repeats its own part of the condition above, so only the fields
                    // that failed shake. For example, a filled form with an empty title shakes
                    // just TitleTicket.
                    if (SupportText.getText().toString().isEmpty() || SelectedSupport == null) {
                        SupportText.startAnimation(shake);
                    }
                    if (PriorityText.getText().toString().isEmpty() || SelectedPriority == null) {
                        PriorityText.startAnimation(shake);
                    }
                    if (Course.getText().toString().isEmpty() || SelectedCourse == null) {
                        Course.startAnimation(shake);
                    }
                    if (TitleTicket.getText().toString().isEmpty()) {
                        TitleTicket.startAnimation(shake);
                    }
                    if (Message.getText().toString().isEmpty()) {
                        Message.startAnimation(shake);
                    }

                }

            }
        });



        bottomSheetDialog.show();
    }
    private void TicketList() {

        try {
            Loading.LoadingDialog.show();

            InterfaceAPI apiInterface =RetrofitClientInstance.getRetrofitInstance().create(InterfaceAPI.class);

            // Only the auth value is sent. The reply body comes back as a raw string and is parsed
            // by hand below.
            Call<String> str      =apiInterface.TicketListTicket(MainActivity.auth);

            str.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Retrofit calls these callbacks on the main thread, which is why they can
                    // touch the views directly. A reply that is not successful shows a fixed short
                    // toast and leaves the list as it was.
                    if (response.isSuccessful()){

                        // The list is cleared only after a successful HTTP reply, so a failed call
                        // keeps the previous tickets in Ticketlist.
                        Ticketlist.clear();
                        try{

                            JSONObject obj = new JSONObject(response.body());
                            // Boolean.valueOf gives true only for the text true, in any letter
                            // case. Any other value, such as 1, counts as failure, and the
                            // server's text is toasted instead.
                            Boolean status = Boolean.valueOf(obj.getString("status"));
                            String text = obj.getString("text");
                            if (status){
                                 // An empty array hides the list area and shows NoTicket. A
                                 // non-empty one does the reverse, so each load undoes the state
                                 // left by the one before.
                                 JSONArray jsonArray = obj.getJSONArray("response");
                                if (jsonArray.length()==0){
                                     NoTicket.setVisibility(View.VISIBLE);
                                     ly.setVisibility(View.GONE);

                                }
                                else
                                {
                                    NoTicket.setVisibility(View.GONE);
                                    ly.setVisibility(View.VISIBLE);
                                    for (int i = 0; i<jsonArray.length(); i++){
                                         JSONObject Data = jsonArray.getJSONObject(i);
                                         // A missing key throws here. The catch below then skips
                                         // the remaining rows and the sorting and rebinding that
                                         // follow the loop.
                                         String  ID          = Data.getString("ticket_id");
                                         String  date         = Data.getString("date");
                                         String  statu        = Data.getString("status");
                                         String  subject        = Data.getString("subject");
                                         String status_color        = Data.getString("status_color");

                                        ConvertToJAlali convertToJAlali = new ConvertToJAlali();
                                        // The raw date goes through ConvertToJAlali.ConvertDate
                                        // before it is stored, so TicketModel holds the converted
                                        // text, not the server's value.
                                        String  datee = convertToJAlali.ConvertDate(date);
                                        TicketModel Ticket = new TicketModel(ID,datee, statu, subject, status_color);
                                        Ticketlist.add(Ticket);
                                    }
                                     // Sort runs before the adapter is built, so the first draw
                                     // already has closed tickets at the end.
                                     Sort();
                                    // Every successful load builds a new adapter and a new layout
                                    // manager instead of updating the ones already attached.
                                    TicketAdapter adapter = new TicketAdapter(getContext(), Ticketlist  );
                                    LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                                     TicketRecycleView.setLayoutManager(manager);
                                    TicketRecycleView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }

                            }
                            else{
                                Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                            }
                        }catch ( Exception e){
                            e.printStackTrace();
                        }
                    }
                    else{
                        Toast.makeText(getContext(),"خطا", Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(getContext(),"خطا", Toast.LENGTH_SHORT).show();

                }
            });
            Loading.LoadingDialog.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void Sort(){
        // For example, with statuses open A, closed B and open C, the keys are false, true and
        // false. Boolean.compare orders false before true, so the result is A, C, B.
        Collections.sort(Ticketlist, new Comparator<TicketModel>() {
            @Override
            public int compare(TicketModel feedModel, TicketModel t1) {
                // Closed tickets go after the others; the sort is stable, so the server's order
                // stays within each group.
                return Boolean.compare(feedModel.getStatuss().equals("بسته شده"), t1.getStatuss().equals("بسته شده"));
            }
        });
    }
    @Override
    public void onRefresh() {
        // Reloads through the same path as the first load. The refresh indicator is stopped by the
        // timer below, not by the reply.
        TicketList();
        new Handler().postDelayed(new Runnable() {
            /*
             * Stop the refresh indicator after three seconds
             */
            @Override
            public void run() {
                getSwipeRefreshLayout().setRefreshing(false);
            }
        }, 3000);
    }

    private SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }



    /**
     * Loads the department-support choices on a background thread. Back on the main thread, it
     * fills SupportArray and sets a new adapter on SupportText; a false status toasts the server's
     * text.
     */
    public class  TicketDepartmentSupport extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {

          return   WebSocket.GetCustomHeaderContent(String.format("https://tickets.example/restful/user/departmentsupport"),MainActivity.auth);

        }

        @Override
        protected void onPostExecute(Object objects) {
            super.onPostExecute(objects);
            // The list is cleared on every reply, so reopening the sheet does not repeat entries
            // from an earlier load.
            SupportArray.clear();
            Log.e("DepartmentSupportResult", objects.toString());
            try{

                JSONObject object = new JSONObject(objects.toString());
                 Boolean reponsestatus = Boolean.valueOf(object.getString("status"));
                 String text = object.getString("text");
                Log.e("status",  String.valueOf(reponsestatus));
                Log.e("text", text);
                if (reponsestatus){
                    JSONArray jsonArray = object.getJSONArray("response");

                    for (int i = 0; i<jsonArray.length(); i++){
                        JSONObject data = jsonArray.getJSONObject(i);
                        String  name          = data.getString("name");
                        String  id         = data.getString("id");
                      // The constructor takes the id first and the name second. ArrayAdapter shows
                      // the model's toString in the dropdown, while the click listener reads
                      // getId.
                      TicketDepartmentModel SupportArrays = new TicketDepartmentModel(id,name);

                        SupportArray.add(SupportArrays);
                    }

                    ArrayAdapter<TicketDepartmentModel> adapter = new ArrayAdapter<TicketDepartmentModel>(
                            getContext(),
                            android.R.layout.simple_spinner_item,SupportArray);
                    SupportText.setAdapter(adapter);

                }
                else{
                    Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                }
            }catch ( Exception e){
                e.printStackTrace();
            }

        }
    }



    /**
     * Same flow as TicketDepartmentSupport, but for the course list and the Course dropdown. Here
     * a false status shows the fixed short toast instead of the server's text.
     */
    public class TicketListCourse extends AsyncTask{

        @Override
        protected Object doInBackground(Object[] objects) {

            return   WebSocket.GetCustomHeaderContent(String.format("https://tickets.example/restful/user/listcourse"),MainActivity.auth);

        }

        @Override
        protected void onPostExecute(Object objects) {
            super.onPostExecute(objects);
            Log.e("TicketListCourseResult", objects.toString());
            CourseArray.clear();

            try{

                JSONObject object = new JSONObject(objects.toString());
                Boolean reponsestatus = Boolean.valueOf(object.getString("status"));
                String text = object.getString("text");
                Log.e("status",  String.valueOf(reponsestatus));
                Log.e("text", text);
                if (reponsestatus){
                     JSONArray jsonArray = object.getJSONArray("response");


                    for (int i = 0; i<jsonArray.length(); i++){
                        JSONObject data = jsonArray.getJSONObject(i);
                        String  name          = data.getString("name");
                        String  id         = data.getString("id");

                        TicketDepartmentModel CourseArrays = new TicketDepartmentModel(id, name);
                        CourseArray.add(CourseArrays);
                    }

                    ArrayAdapter<TicketDepartmentModel> adapter = new ArrayAdapter<TicketDepartmentModel>(
                            getContext(),
                            android.R.layout.simple_spinner_item,CourseArray);
                    Course.setAdapter(adapter);


                }
                else{
                    Toast.makeText(getContext(),"خطا", Toast.LENGTH_SHORT).show();
                }
            }catch ( Exception e){
                e.printStackTrace();
            }
        }
    }




    /**
     * Same flow again, for the priorities and PriorityText. Its adapter replaces the one built
     * from the old PriorityArray when the sheet opened.
     */
    public class TicketPriority extends AsyncTask{

        @Override
        protected Object doInBackground(Object[] objects) {

            return   WebSocket.GetCustomHeaderContent(String.format("https://tickets.example/restful/user/priority"),MainActivity.auth);

        }

        @Override
        protected void onPostExecute(Object objects) {
            super.onPostExecute(objects);
            Log.e("TicketPriorityResult", objects.toString());
            PriorityArray.clear();
            try{

                JSONObject object = new JSONObject(objects.toString());
                Boolean reponsestatus = Boolean.valueOf(object.getString("status"));
                String text = object.getString("text");
                Log.e("status",  String.valueOf(reponsestatus));
                Log.e("text", text);
                if (reponsestatus){
                    JSONArray jsonArray = object.getJSONArray("response");


                    for (int i = 0; i<jsonArray.length(); i++){
                        JSONObject data = jsonArray.getJSONObject(i);
                        String  name          = data.getString("name");
                        String  id         = data.getString("id");

                        TicketDepartmentModel PriorityArrays = new TicketDepartmentModel(id, name);
                        PriorityArray.add(PriorityArrays);
                    }

                    ArrayAdapter<TicketDepartmentModel> adapter = new ArrayAdapter<TicketDepartmentModel>(
                            getContext(),
                            android.R.layout.simple_spinner_item,PriorityArray);
                    PriorityText.setAdapter(adapter);

                }
                else{
                    Toast.makeText(getContext(),"خطا", Toast.LENGTH_SHORT).show();
                }
            }catch ( Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Posts the new ticket and, on success, refreshes the list and opens the ticket's detail
     * screen. subjectt keeps the typed title to pass on to that screen.
     */
    public class TicketCreate extends AsyncTask{
        String data,subjectt;
        @Override
        protected Object doInBackground(Object[] objects) {

            try {
                subjectt = objects[0].toString();
                // Builds the body in URL-encoded form format, with keys and values encoded as
                // UTF-8. For example, a title of Hi there becomes subject=Hi+there, followed by
                // the other four pairs joined with &.
                data =  URLEncoder.encode("subject", "UTF-8")+ "=" + URLEncoder.encode(objects[0].toString(), "UTF-8") + "&" +
                        URLEncoder.encode("departmentsupport", "UTF-8")+ "=" + URLEncoder.encode(objects[1].toString(), "UTF-8") + "&" +
                        URLEncoder.encode("priority", "UTF-8")+ "=" + URLEncoder.encode(objects[2].toString(), "UTF-8") + "&" +
                        URLEncoder.encode("course", "UTF-8")+ "=" + URLEncoder.encode(objects[3].toString(), "UTF-8") + "&" +
                        URLEncoder.encode("message", "UTF-8")+ "=" + URLEncoder.encode(objects[4].toString(), "UTF-8");
            }catch (Exception e){
                e.printStackTrace();
            }

            return   WebSocket.PostCustomHeaderContent(String.format("https://tickets.example/restful/user/createticket"),data,MainActivity.auth);

        }

        @Override
        protected void onPreExecute() {
            // The loading dialog is shown before the background work starts and dismissed first
            // thing in onPostExecute, so it covers the whole request.
            Loading.LoadingDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Object objects) {
            super.onPostExecute(objects);
            Loading.LoadingDialog.dismiss();
            Log.e("TicketCreateResult", objects.toString());

            try{

                JSONObject object   = new JSONObject(objects.toString());
                Boolean reponsestatus    = Boolean.valueOf(object.getString("status"));
                String text             = object.getString("text");
                // The server's text is toasted for every reply that parses, whether the status is
                // true or false.
                Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                if (reponsestatus){

                   // The list reload is queued before the detail screen opens. If response or
                   // ticket_id is missing, the catch is reached after this reload, and the sheet
                   // stays open.
                   reloadTicketList();
                    JSONObject jsonObject           = object.getJSONObject("response");
                    String ticket_id                = jsonObject.getString("ticket_id");
                    bottomSheetDialog.dismiss();
                    Intent intent = new Intent(getContext(), TicketDetailActivity.class);
                    // TicketDetailActivity receives the new id under ticket_id and the typed title
                    // under subject.
                    intent.putExtra("ticket_id", ticket_id);
                    intent.putExtra("subject", subjectt);

                    startActivity(intent);

                }
                else{
                    Toast.makeText(getContext(),text, Toast.LENGTH_SHORT).show();
                }
            }catch ( Exception e){
                e.printStackTrace();
            }
        }
    }



    /**
     * Called by TicketCreate after a successful create. It runs TicketList again.
     */
    private void reloadTicketList(){
        TicketList();
    }
    /**
     * Fetches the ticket list through WebSocket on a background thread. It then parses, sorts and
     * rebinds with the same steps as TicketList, but clears Ticketlist on every reply, before
     * parsing.
     */
    public class TicketListClass extends AsyncTask{

        @Override
        protected Object doInBackground(Object[] objects) {

            return   WebSocket.GetCustomHeaderContent(String.format("https://tickets.example/restful/user/listticket"),MainActivity.auth);

        }

        @Override
        protected void onPostExecute(Object objects) {
            super.onPostExecute(objects);
            Log.e("TicketCreateResult", objects.toString());
            Ticketlist.clear();
            try{

                JSONObject object = new JSONObject(objects.toString());
                Boolean reponsestatus = Boolean.valueOf(object.getString("status"));
                String text = object.getString("text");
                if (reponsestatus){
                    JSONArray jsonArray = object.getJSONArray("response");
                    if (jsonArray.length()==0){
                        NoTicket.setVisibility(View.VISIBLE);
                        ly.setVisibility(View.GONE);
                    }
                    else
                    {
                        for (int i = 0; i<jsonArray.length(); i++){
                            JSONObject Data = jsonArray.getJSONObject(i);
                            String  ID          = Data.getString("ticket_id");
                            String  date         = Data.getString("date");
                            String  statu        = Data.getString("status");
                            String  subject        = Data.getString("subject");
                            String status_color        = Data.getString("status_color");

                            ConvertToJAlali convertToJAlali = new ConvertToJAlali();
                            String  datee = convertToJAlali.ConvertDate(date);

                            TicketModel Ticket = new TicketModel(ID,datee, statu, subject, status_color);
                                   Ticketlist.add(Ticket);
                        }
                        // Sorting before the adapter is built keeps closed tickets at the end on
                        // this path as well.
                        Sort();
                        TicketAdapter adapter = new TicketAdapter(getContext(), Ticketlist  );
                        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                        TicketRecycleView.setLayoutManager(manager);
                        TicketRecycleView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                }
                else{
                    Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                }
            }catch ( Exception e){
                e.printStackTrace();
            }
        }
    }



}
