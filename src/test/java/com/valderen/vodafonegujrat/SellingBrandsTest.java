/*
 * Fills the brand-volume form for customer 3, picks a company, submits it and checks the toast,
 * the stored row and the spinner's size, then removes the stored data by id and checks that the
 * table is empty.
 */
package com.valderen.vodafonegujrat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SellingBrandsTest extends AppTest {

	@Test
	public void brandVolumesAreStoredForTheCustomer() {
		Intent forCustomer = new Intent(app, Selling_Brands.class).putExtra("mobid", "3");
		Selling_Brands form = Robolectric.buildActivity(Selling_Brands.class, forCustomer).setup().get();
		// The fields line up with the columns gls, ti, cfl, clum and led of the later query, so
		// field i holds 10 + i: 10 for gi up to 14 for led.
		int[] fields = { R.id.cust2_gi, R.id.cust2_blk, R.id.cust2_hlsec, R.id.cust2_clum, R.id.cust2_led };
		for (int i = 0; i < fields.length; i++) {
			((EditText) form.findViewById(fields[i])).setText(String.valueOf(10 + i));
		}
		((Spinner) form.findViewById(R.id.cust2_cmpny_name)).setSelection(1);
		form.findViewById(R.id.cust2_ok_btn).performClick();
		assertEquals("inserted sucessfully", ShadowToast.getTextOfLatestToast());
		assertEquals("PHILIPS|10|11|12|13|14|3\n", rows("select cname, gls, ti, cfl, clum, led, mobid from other_copmanyDetails_table"));
		assertEquals(8, ((Spinner) form.findViewById(R.id.cust2_cmpny_name)).getCount());
		// The row that submitBrand would have sent is deleted by its id.
		new DataManipulate(app).deleteAllBrandData("1");
		assertEquals("", rows("select * from other_copmanyDetails_table"));
	}

}
