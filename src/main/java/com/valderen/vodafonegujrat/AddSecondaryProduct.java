/*
 * Builds a secondary-sale entry screen. The user picks products from a comma-separated
 * autocomplete, and each product becomes an input row: a locked name field, then quantity, scheme
 * quantity and calculated value, then a red separator. Rows saved earlier for the same retailer
 * are rebuilt when the screen opens. Each row's views, product code and unit value sit at the same
 * index in six parallel lists. Calculate fills each row's value as quantity times unit value. Add
 * saves complete rows through DatabaseHelper and then opens GiftActivity with the caller's extras
 * passed on.
 */
package com.valderen.vodafonegujrat;

import Helpers.AddProductsHelper;
import Helpers.Employee;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Each product row must be appended to all six parallel lists in the same order, because Calculate
 * and Add read them by one shared index.
 */
public class AddSecondaryProduct extends MyRootActivity {
	
	/**
	 * Container for the dynamic rows; each product adds three children to it, the name field, a
	 * horizontal sub-layout and a separator.
	 */
	LinearLayout llayout = null;
	/**
	 * Row views, indexed in step with prodcodelist and valuelist, so index i in every list refers
	 * to the same product.
	 */
	List<EditText> allEds_prodname,allEds_prodvalue,allEds_prodqty,allEds_schemeqty;
	EditText ed_proname,ed_proval,ed_proqty,ed_schemeqty;
	MultiAutoCompleteTextView product;
	/**
	 * Scratch fields shared by the product lookup and the row builders; each new row copies their
	 * current values into valuelist and prodcodelist. If a lookup returns no rows, they keep
	 * whatever the previous selection or restored row left in them.
	 */
	String value= "";
	String pro_code = "";
	String customer;
	String customer_code,dealer_nam,dealer_id;
	AddProductsHelper producthelper;
	Employee emp;
	public static int counter = 0;
	DatabaseHelper dbHelper;
	Button Add,calculate;
	/**
	 * Per-row product code and unit value strings, kept parallel to the EditText lists.
	 */
	List<String> prodcodelist,valuelist;
	String location="0",timeStamp;
	DrawView drawView;
	DataManipulate dm;
	String override;
	/**
	 * Set by each autocomplete pick to say whether the chosen code already has a row.
	 */
	Boolean prodexist = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_secondary_product);
		
		dbHelper = new DatabaseHelper(this);
		Add = (Button) findViewById(R.id.addbtn);
		calculate = (Button) findViewById(R.id.calculatevalue);
		dm = new DataManipulate(getApplicationContext());
		llayout = (LinearLayout) findViewById(R.id.sale_main);
		
		
		product = (MultiAutoCompleteTextView) findViewById(R.id.sec_sale_prod_name);



		
		allEds_prodname = new ArrayList<EditText>();
		allEds_prodvalue = new ArrayList<EditText>();
		allEds_prodqty = new ArrayList<EditText>();
		allEds_schemeqty = new ArrayList<EditText>();
		prodcodelist = new ArrayList<String>();
		valuelist = new ArrayList<String>();
	
		
		// Only wires up the autocomplete here; rows are added later, when the user picks an item.
		getProdwithCat();
         customer = getIntent().getStringExtra("cust");
         customer_code = getIntent().getStringExtra("custcode");
         location = getIntent().getStringExtra("loc");
         dealer_nam =getIntent().getStringExtra("del");
         dealer_id =getIntent().getStringExtra("code");
         override = getIntent().getStringExtra("override");
         // Must run after the extras are read, because it loads rows by customer_code.
         checkPreviousProducts();
     
        // Calculate walks every row and writes quantity times unit value into the row's value
        // field, leaving rows with an empty quantity or a null unit value unchanged.
        calculate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				for(int i = 0 ; i < prodcodelist.size() ; i++)
				{
					String qty = allEds_prodqty.get(i).getText().toString();

					if( valuelist.get(i) != null && allEds_prodqty.get(i).getText().toString() != null &&
							!qty.equals(""))
					{
						// Example: quantity "3" with unit value "12.5" gives 37.5 and writes
						// "37.5"; a whole product such as 3 × 10 still shows as "30.0", since it
						// is a double.
						double total = Double.valueOf(allEds_prodqty.get(i).getText().toString())*
	    				Double.valueOf((valuelist.get(i)));
	     
	    				String tot= "" + total;
	    				allEds_prodvalue.get(i).setText(tot);
					}
					
				
				}
				
				
			}
		});
        
         // Add tries to store each row that has a unit value, quantity, name, calculated value and
         // code; rows missing any of these are skipped silently.
         Add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Each attempted row overwrites this flag, so navigation depends on the last
				// attempted row; skipped rows leave it as it was.
				boolean insert = false;
				
				for(int i = 0 ; i < prodcodelist.size() ; i++)
				{
					String value=  valuelist.get(i);
			    	String prodcode= 	prodcodelist.get(i);
			    	String qty= allEds_prodqty.get(i).getText().toString();
			    	String schemeqty= allEds_schemeqty.get(i).getText().toString();
			    	String calculate_value= 	allEds_prodvalue.get(i).getText().toString();
			    	String product_name= 	allEds_prodname.get(i).getText().toString();
			    	
			    	// Calculated value must be non-empty, so a row is saved only after Calculate
			    	// has run or the user has typed a value.
			    	if( valuelist.get(i) != null &&
							!qty.equals("") && !product_name.equals("") && 
							!calculate_value.equals("") && !prodcode.equals(""))
					{
						
			    		try
					     	{
			    			String scheme = ""+ schemeqty;
			    			// A non-numeric product code or dealer id throws NumberFormatException
			    			// here, which the catch below turns into the "Problem in Insertion"
			    			// toast.
			    			int pid = Integer.parseInt(prodcode);
					        String Productive="true";
					        int deptID=Integer.valueOf(dealer_id);
					        emp = new Employee(pid,product_name, qty, calculate_value, deptID,
					        		customer_code,Productive,value,scheme);

					           // AddEmployee returning more than zero counts as a successful
					           // insert.
					           if ( dbHelper.AddEmployee(emp) > 0 ){

					        	   Toast.makeText(getApplicationContext(), "Submitted", Toast.LENGTH_LONG).show();
					        	   // Records the product through addProducts only when
					        	   // checkProducts finds no row for this id, so repeated sales do
					        	   // not add duplicate product entries.
					        	   Cursor cursor = dbHelper.checkProducts(pid);
					        	   int found = cursor.getCount();
					        	   cursor.close();
					        	   
					        	   if(found == 0)
					        	   {
					        		   dbHelper.addProducts(emp);
					        	   }
					        	   insert = true;

					           }else {

					        	   Toast.makeText(getApplicationContext(), "Data did not Submit", Toast.LENGTH_LONG).show();
					           insert = false;

					           }
					   
					    }catch (Exception e) {
				     	
				     	Toast.makeText(getApplicationContext(), "Problem in Insertion", Toast.LENGTH_LONG).show();
				     	insert = false;
				    
				    }
					        
			    	}
						
				
				}
				
				// Opens GiftActivity only if the last attempted row was stored.
				if(insert)
				{
					goGiftActivity();
				}
				
				
			}
		});
        
        
}

	
	  /**
	   * Fills the autocomplete with names from DataManipulate and, on each pick, looks up the
	   * product's code and value and builds a new row unless that code already has one.
	   */
	  public void getProdwithCat()
	   {
	   try
	    {
		final String prodnames[]= dm.getAllProdwithCat();
		
		// CommaTokenizer lets several products be typed into the field, separated by commas.
		product.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());	
         ArrayAdapter<String> adp = new ArrayAdapter<String>(this,android.R.layout.simple_dropdown_item_1line,prodnames);
		  // Suggestions appear from the first typed character.
		  product.setThreshold(1);
		  product.setAdapter(adp);
		  product.setOnItemClickListener(new AdapterView.OnItemClickListener()
		  {
		  @SuppressLint("NewApi")
		  @Override
		  public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) 
		   {
			  
         // The chosen text is used both as the lookup key and as the row's displayed name.
         Object pp =arg0.getItemAtPosition(arg2);
		 String pro = pp.toString();
        
	     try
	     {
	      // When several rows match, the loop keeps the last row's code and value.
	      Cursor cursor1 = dm.check_product_code(pro);
	      if (cursor1 != null ) {
	      if (cursor1.moveToFirst()) {
	      do { 
	              pro_code=cursor1.getString(cursor1.getColumnIndex("p_code"));
	              value=cursor1.getString(cursor1.getColumnIndex("p_value"));
	         } while(cursor1.moveToNext());
	      }
	      }
	     } catch(Exception ex)
	     {
	      ex.printStackTrace();
	     }
	     
	     try
	     {
	      // A second lookup by the same name overrides value whenever it returns a row, so this
	      // result takes precedence over p_value from the first query.
	      Cursor cursor1 = dm.check_product_value(pro);
	      if (cursor1 != null ) {
	      if (cursor1.moveToFirst()) {
	      do {     
	        value=cursor1.getString(cursor1.getColumnIndex("p_value"));
	         } while(cursor1.moveToNext());
	      }
	      }
	     } catch(Exception ex)
	     {
	      ex.printStackTrace();
	     }
	    
	    // Duplicate check compares the looked-up code with every code already listed, including
	    // rows restored from earlier sales.
	    prodexist = false;
	    for(int i= 0 ; i< prodcodelist.size() ; i++ )
		 {
			 String existprocode =  prodcodelist.get(i);
		    	if(pro_code.equals(existprocode))
				 {
					 prodexist = true;
				 }
		 }
	     if(prodexist)
	     {
	    	 Toast.makeText(getApplicationContext(), "Already exist,Please check in list", Toast.LENGTH_LONG).show();
	       	 // Clearing the field discards the pick, so the user can choose another product.
	       	 product.setText("");
	     }else
	     {
	    	 // prodnames[arg2] assumes the adapter position matches the index in the full array; with
	    	 // filtering these can differ, so the logged text may not be the picked item.
	    	 Log.i("SELECTED TEXT WAS------->",prodnames[arg2]); 
		        
		           // Builds the row's four fields; the same construction appears in
		           // checkPreviousProducts and both must stay alike.
		           ed_proname = new EditText(AddSecondaryProduct.this);
		           ed_proqty = new EditText(AddSecondaryProduct.this);
		           ed_proval = new EditText(AddSecondaryProduct.this);
		           ed_schemeqty= new EditText(AddSecondaryProduct.this);
		           ed_proqty.setHint("quantity");
		           ed_proval.setHint("calculated value");
		           ed_schemeqty.setHint("scheme qty");
		           
		           ViewId vw = new ViewId(); 
			    	  // View.generateViewId exists from API 17, so API 17 and above use it and
			    	  // older versions fall back to ViewId.getUniqueId.
			    	  if (Build.VERSION.SDK_INT > 16)
			    	  {
				           ed_proname.setId(EditText.generateViewId());
				   	  	   ed_proqty.setId(EditText.generateViewId());
				   	  	   ed_proval.setId(EditText.generateViewId());
				   	  	   ed_schemeqty.setId(EditText.generateViewId());
			    	  }else
			    	  {
			    		  ed_proname.setId(vw.getUniqueId()); 
			   	  	      ed_proqty.setId(vw.getUniqueId());
			   	  	      ed_proval.setId(vw.getUniqueId());
			   	  	      ed_schemeqty.setId(vw.getUniqueId());
			    	  }

		           // A full-width, 2-pixel-high red view serves as the row separator.
		           drawView = new DrawView(getApplicationContext());
		           drawView.setBackgroundColor(Color.RED);
		           drawView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
		           drawView.setPadding(10,0,10,0);
	 	            
		            // Appends to all six parallel lists together, keeping the shared index valid.
		            allEds_prodname.add(ed_proname);
		            allEds_prodvalue.add(ed_proval);
		            allEds_prodqty.add(ed_proqty);
		            allEds_schemeqty.add(ed_schemeqty);
		            valuelist.add(value);
		            prodcodelist.add(pro_code);
		           ed_proname.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		           ed_proqty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		           ed_proval.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		           ed_schemeqty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		           // Numeric input type keeps the keyboard numeric, which the Double parsing in
		           // Calculate relies on.
		           ed_proqty.setInputType(InputType.TYPE_CLASS_NUMBER);
		           ed_proval.setInputType(InputType.TYPE_CLASS_NUMBER);
		           ed_schemeqty.setInputType(InputType.TYPE_CLASS_NUMBER);
		           // The name field is disabled, so a row's product cannot be edited; only
		           // quantities and value are typed.
		           ed_proname.setFocusable(false);
		           ed_proname.setEnabled(false);
		           ed_proname.setText(pro);

		           llayout.addView(ed_proname);
		           
		           // Quantity, scheme quantity and calculated value sit side by side in one
		           // horizontal sub-layout.
		           LinearLayout child = new LinearLayout(getApplicationContext());
		          child.addView(ed_proqty);
		           child.addView(ed_schemeqty);
		          child.addView(ed_proval);
		          
		          llayout.addView(child);
		           llayout.addView(drawView);
		           
		            product.setText("");
	     }
	           
		   }
		  });
		 
		 
	   }catch(Exception ex)
	   {
		   ex.printStackTrace();
	   }
	} 
	
	  /**
	   * super is not called, so Back does not finish this screen; it starts SecondrySaleMtp as a
	   * new activity on top.
	   */
	  @Override
		public void onBackPressed() {
			
			  Intent in = new Intent(getApplicationContext(),SecondrySaleMtp.class);
		     startActivity(in);
			

		}
	  
	  /**
	   * Passes the extras received in onCreate on to GiftActivity; customer_code goes under both
	   * "cust_Code" and "custcode".
	   */
	  public void goGiftActivity()
		{
			Intent start = new Intent(getApplicationContext(),GiftActivity.class);
			start.putExtra("cust_Code", customer_code);
			start.putExtra("cust",customer);
			start.putExtra("custcode",customer_code);
			start.putExtra("del", dealer_nam);
			start.putExtra("loc", location);
			start.putExtra("code", dealer_id);
			start.putExtra("override",override);
			startActivity(start);
			
		}
	  
	  /**
	   * NewApi is suppressed because generateViewId is called behind the SDK check below.
	   */
	  @SuppressLint("NewApi")
	public void checkPreviousProducts()
	  {
		 
		  try{
			  // Rebuilds one row for each product stored against this retailer. Each restored row
			  // uses its stored base value as the unit value, and its quantity fields start empty.
			  Cursor cursorpreviousproduct = dbHelper.getProductsForRetailer(customer_code);
			  if (cursorpreviousproduct.moveToFirst()) {
				     do {

					      String productname = cursorpreviousproduct.getString(cursorpreviousproduct.getColumnIndex("ProductName"));
					      // The row keeps the product's code and unit value for Calculate and Add.
					      pro_code = cursorpreviousproduct.getString(cursorpreviousproduct.getColumnIndex("ProId"));
					      value = cursorpreviousproduct.getString(cursorpreviousproduct.getColumnIndex("basevalue"));
					      
					      
					      // Row construction mirrors the one in getProdwithCat, so restored rows
					      // behave the same under Calculate, Add and the duplicate check.
					      ed_proname = new EditText(AddSecondaryProduct.this);
					        ed_proqty = new EditText(AddSecondaryProduct.this);
					          ed_proval = new EditText(AddSecondaryProduct.this);
					           ed_schemeqty= new EditText(AddSecondaryProduct.this);
					           ed_proqty.setHint("quantity");
					           ed_proval.setHint("calculated value");
					           ed_schemeqty.setHint("scheme qty");
					           
					           ViewId vw = new ViewId(); 
						    	  if (Build.VERSION.SDK_INT > 16)
						    	  {
							           ed_proname.setId(EditText.generateViewId());
							   	  	   ed_proqty.setId(EditText.generateViewId());
							   	  	   ed_proval.setId(EditText.generateViewId());
							   	  	   ed_schemeqty.setId(EditText.generateViewId());
						    	  }else
						    	  {
						    		  ed_proname.setId(vw.getUniqueId()); 
						   	  	      ed_proqty.setId(vw.getUniqueId());
						   	  	      ed_proval.setId(vw.getUniqueId());
						   	  	      ed_schemeqty.setId(vw.getUniqueId());
						    	  }

					           drawView = new DrawView(getApplicationContext());
					           drawView.setBackgroundColor(Color.RED);
					           drawView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
					           drawView.setPadding(10,0,10,0);
				 	            
					            allEds_prodname.add(ed_proname);
					            allEds_prodvalue.add(ed_proval);
					            allEds_prodqty.add(ed_proqty);
					            allEds_schemeqty.add(ed_schemeqty);
					            valuelist.add(value);
					            prodcodelist.add(pro_code);
					           ed_proname.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
					           ed_proqty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
					           ed_proval.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
					           ed_schemeqty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
					           ed_proqty.setInputType(InputType.TYPE_CLASS_NUMBER);
					           ed_proval.setInputType(InputType.TYPE_CLASS_NUMBER);
					           ed_schemeqty.setInputType(InputType.TYPE_CLASS_NUMBER);
					           ed_proname.setFocusable(false);
					           ed_proname.setEnabled(false);
					           ed_proname.setText(productname);

					           llayout.addView(ed_proname);
					           
					           LinearLayout child = new LinearLayout(getApplicationContext());
					          child.addView(ed_proqty);
					           child.addView(ed_schemeqty);
					          child.addView(ed_proval);
					          
					          llayout.addView(child);
					           llayout.addView(drawView);
					           
					            // Clears the autocomplete after each restored row, the same as
					            // after a manual pick.
					            product.setText("");
					            

					        } while (cursorpreviousproduct.moveToNext());
			  }
			  
			  
			  
		  
		  }catch(Exception e)
		  {
			  e.printStackTrace();
		  }
		  
	  }
}
