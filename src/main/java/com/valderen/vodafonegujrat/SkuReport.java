/*
 * Shows a grid of product name, quantity and value rows, which dm.today_sku returns for the dealer
 * code passed in the "dcode" extra. When the screen opens, it loads the rows for the date from
 * Validation.getDate(). The user then picks a date with a DatePickerDialog into a read-only field
 * and presses the button to reload the grid for that date string. LoadGrid and LoadGrid1 bind the
 * cursor in the same way and differ only in where the date comes from.
 */
package com.valderen.vodafonegujrat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import java.util.Calendar;

public class SkuReport extends Activity {
    DataManipulate dm;
    String dcode;
    EditText date_e;
    Button summart_btn;
    /**
     * Static, so every instance writes to the same field; each onCreate points it at that
     * instance's own GridView.
     */
    public static GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sku_report);
        date_e = (EditText) findViewById(R.id.date_editsku);
        // With focus off, the field cannot be typed into but still gets clicks, so its text comes
        // only from the date picker listener.
        date_e.setFocusable(false);
        summart_btn = (Button) findViewById(R.id.reportsku);
        dcode = getIntent().getStringExtra("dcode");
        dm = new DataManipulate(getBaseContext());
        Validation.getDate();
        grid = (GridView) findViewById(R.id.grid_sku);
        LoadGrid(dcode);

        summart_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dd = date_e.getText().toString();
                LoadGrid1(dd);
            }
        });
        final DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker gives a zero-based month (January is 0), and this value goes to
                // Validation.dateFormat unchanged, in month, day, year order.
                String date_format = Validation.dateFormat(month, day, year);
                date_e.setText(date_format);
            }
        };
        date_e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                // The dialog opens on the current date taken from Calendar.
                DatePickerDialog datePickDiag = new DatePickerDialog(SkuReport.this, odsl, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                datePickDiag.show();
            }
        });

    }

    /**
     * The dcode parameter hides the field; onCreate passes the field's value, so both hold the
     * same code.
     */
    public void LoadGrid(String dcode) {
        try {
            String date1 = Validation.getDate();
            Cursor c = dm.today_sku(date1, dcode);
            // startManagingCursor ties the cursor to the activity lifecycle, which keeps it open
            // while the adapter below reads rows from it lazily.
            startManagingCursor(c);
            String[] from = new String[]{"prod_name", "p_qty", "p_value"};
            // SimpleCursorAdapter needs an "_id" column in the cursor; if today_sku leaves it out,
            // the constructor throws, and the catch block reports the error.
            SimpleCursorAdapter sca = new SimpleCursorAdapter(this, R.layout.gridrow1, c, from,
                    new int[]{R.id.productName_pooja, R.id.productqty_pooja, R.id.productvalue_pooja});
            grid.setAdapter(sca);
        } catch (Exception ex) {
            // Each failure is shown twice, once as a dialog with the exception text and once as a
            // long toast.
            AlertDialog.Builder b = new AlertDialog.Builder(this);
            b.setMessage(ex.toString());
            b.show();
            Toast.makeText(getApplicationContext(), "Load Grid Eror=" + ex, Toast.LENGTH_LONG).show();
        }
    }

    public void LoadGrid1(String dd) {
        try {
            // Uses the dealer code that onCreate stored from the intent, together with the date
            // string picked by the user.
            Cursor c = dm.today_sku(dd, dcode);
            startManagingCursor(c);
            String[] from = new String[]{"prod_name", "p_qty", "p_value"};
            SimpleCursorAdapter sca = new SimpleCursorAdapter(this, R.layout.gridrow1, c, from,
                    new int[]{R.id.productName_pooja, R.id.productqty_pooja, R.id.productvalue_pooja});
            grid.setAdapter(sca);
        } catch (Exception ex) {
            AlertDialog.Builder b = new AlertDialog.Builder(this);
            b.setMessage(ex.toString());
            b.show();
            Toast.makeText(getApplicationContext(), "Load Grid Eror=" + ex, Toast.LENGTH_LONG).show();
        }
    }
}
