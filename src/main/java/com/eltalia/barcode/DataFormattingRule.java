package com.eltalia.barcode;

import android.os.Parcel;
import android.os.Parcelable;

/*DataFormattingRule : Rule definition of Data Formatting*/
public class DataFormattingRule implements Parcelable {

	/**
	 * Left null by the String constructor when rulename is null, and by a parcel that held a null
	 * string.
	 */
	private String mRuleName;
	
	private DataFormattingCodeType mCriterionCodeType;
	private int mCriterionCodeLength;
	private String mCriterionSpecific;
	private int mCriterionPosition;

	/**
	 * These four arrays run in parallel. Index i describes action i, and only entries below
	 * mActionNumber are valid.
	 */
	private DataFormattingAction[] mActionId;
	private String[] mValue1;
	private String[] mValue2;
	private String[] mAction;

	/**
	 * Each rule holds at most 20 actions. The arrays are sized once and never grow.
	 */
	private static int MAX_ACTION_NUMBER = 20;
	private int mMaxActionNumber;
	private int mActionNumber;
		
	/* Create DataFormattingRule */
	/* @return none */
	public DataFormattingRule()
	{
		/* Initial parameters */
		mRuleName = "";
		mCriterionCodeType = DataFormattingCodeType.None;
		mCriterionCodeLength = 0;
		mCriterionSpecific = "";
		mCriterionPosition = 0;
		
		mActionId = new DataFormattingAction[MAX_ACTION_NUMBER];
		mValue1 = new String[MAX_ACTION_NUMBER];
		mValue2 = new String[MAX_ACTION_NUMBER];
		mAction = new String[MAX_ACTION_NUMBER];

		/* Initial next level processing data */
		mMaxActionNumber = MAX_ACTION_NUMBER;
		mActionNumber = 0;
	} 
	
	/* Create DataFormattingRule with a rule name */
	/* @param rulename : ignored when null */
	public DataFormattingRule(String rulename)
	{
		mActionId = new DataFormattingAction[MAX_ACTION_NUMBER];
		mValue1 = new String[MAX_ACTION_NUMBER];
		mValue2 = new String[MAX_ACTION_NUMBER];
		mAction = new String[MAX_ACTION_NUMBER];

		/* Initial parameters */
		if (rulename != null)
		{
			mRuleName = rulename;
		}
		mCriterionCodeType = DataFormattingCodeType.None;
		mCriterionCodeLength = 0;
		mCriterionSpecific = "";
		mCriterionPosition = 0;

		/* Initial next level processing data */
		mMaxActionNumber = MAX_ACTION_NUMBER;
		mActionNumber = 0;
	}
		
	/* Add new condition to encapsulated DataFormattingRule */
	/* @param codetype : code type */
	/* @param length : code length */
	/* @param specific : specific string */
	/* @param position : condition position */
	/* @return boolean */
	public boolean SetCriteria (DataFormattingCodeType codeType, int length, String specific, int position)
	{
		/* Set condition data */ 
		mCriterionCodeType = codeType;
		mCriterionCodeLength = length;
		mCriterionSpecific = specific;
		mCriterionPosition = position;
	
		return true;
	}
	
	/* Set DataFormattingRule name */
	/* @param rulename */
	public boolean SetRuleName (String rulename)
	{
		/* Rule name */
		mRuleName = rulename;
		return true;
	}
	
	/* Get DataFormattingRule name */
	/* @return String (Rule name) */
	public String GetRuleName ()
	{
		return mRuleName;
	}
	
	/* Get DataFormattingRule condition : codetype */
	/* @return DataFormattingCodeType */
	public DataFormattingCodeType GetCriterionCodeType ()
	{
		return mCriterionCodeType;
	}
	
	/* Get DataFormattingRule condition : code length */
	/* @return int */
	public int GetCriterionCodeLength ()
	{
		return mCriterionCodeLength;
	}
	
	/* Get DataFormattingRule condition : specific */
	/* @return String (specific) */
	public String GetCriterionSpecific ()
	{
		return mCriterionSpecific;
	}
	
	/* Get DataFormattingRule condition : position */
	/* @return int */
	public int GetCriterionPosition ()
	{
		return mCriterionPosition;
	}
	
	/* Add a DataFormattingAction to DataFormattingRule */
	/* @param action : an DataFormattingAction */
	/* return int */
	/* The start index of command will be ZERO. */
	/* The return value of this function is the total number of commands. */
	/* If function success, return value is larger than ZERO. */
	/* If function failed, return value is -1. */
	/* This DataFormattingRule didn't change any information. */
	public int NewAction (DataFormattingAction action, String value1, String value2)
	{
		int ret;
		
		// Once 20 actions are stored, every further call returns -1 and nothing is changed.
		if (mActionNumber < mMaxActionNumber) {
			
			mActionId[mActionNumber] = action;
			mValue1[mActionNumber] = value1;
			mValue2[mActionNumber] = value2;
			// The string form is built from the values at insertion time. The returned count is
			// the new size, so the first action gives 1.
			mAction[mActionNumber++] = ConvertCommandID (action, value1, value2);
			ret = mActionNumber;
		}
		else {
			ret = -1;
		}
		
		return ret;
	}
	
	/* Set an exist DataFormattingAction to DataFormattingRule */
	/* @param id : command index */
	/* @action action : an DataFormattingAction */
	/* return true : function success */
	/* return false : function failed, this DataFormattingRule didn't change any information */
	public boolean UpdateAction (int id, DataFormattingAction action, String value1, String value2)
	{
		boolean ret;
		// Valid ids run from 0 to mActionNumber - 1. Anything else returns false and changes
		// nothing.
		if (mActionNumber > id && ( id >= 0 ))
		{
			mActionId[id] = action;
			mValue1[id] = value1;
			mValue2[id] = value2;
			mAction[id] = ConvertCommandID (action, value1, value2);
			ret = true;
		}
		else 
		{
			ret = false;
		}
		
		return ret;
	}
	
	/* Get one command information from DataFormattingRule */
	/* @param id : an exist command index */
	/* @return String (command index and action string) */
	/* return null if function failed */	
	public String QueryCombineAction (int id)
	{
		String ret = null;
		if (mActionNumber > id && ( id >= 0 ))
		{
			ret = mAction[id];
		}
		
		return ret;
	}
	
	/* Get one action from DataFormattingRule */
	/* @param id : an exist commmand index */
	/* @return DataFormattingAction( command index and action ) */
	/* return DataFormattingAction : None if function failed*/
	public DataFormattingAction QueryAction (int id)
	{
		DataFormattingAction ret = DataFormattingAction.None;
		if (mActionNumber > id && ( id >= 0 ))
		{
			ret = mActionId[id];
		}

		return ret;
	}

	/* Get one value from DataFormattingRule */
	/* @param id : an exist commmand index */
	/* @return String(value 1 or value 2 base on inputType) */
	/* return "" is no value 1 or value2*/
	public String QueryValue (int id, int inputType)
	{
	    // Returns "" when the id is out of range or inputType is not 0 or 1. A stored null value
	    // is returned as null.
	    String ret = "";
	    
	    if (mActionNumber > id && ( id >= 0 ))
	    {
	        if (inputType == 0)
	        {
	            ret = mValue1[id];
	        }
	        else if (inputType == 1)
	        {
	            ret = mValue2[id];
	        }
	    }
	    return ret;
	}
	
	/* Get the number of exist command  */
	/* @return int (the number of command) */
	public int QueryActionNumber ()
	{

		return mActionNumber;
	}
	
	/* Remove one command information from DataFormattingRule  */
	/* @param id : an exist command index */
	/* @return boolean */
	/* return false : function failed */
	/* If remove success, the following commands will move forward one */
	/* This DataFormattingRule didn't change any information when remove failed */
	public boolean RemoveAction (int id)
	{
		boolean ret;
		if (mActionNumber > id && ( id >= 0 ))
		{
			int i = id;
			
			while ( true )
			{
				// Each later entry shifts down by one. For example, removing id 1 of 3 moves entry
				// 2 to 1, then blanks slot 2 and sets the count to 2.
				if (i < mActionNumber - 1)
				{
					mActionId[i] = mActionId[i + 1];
					mValue1[i] = mValue1[i + 1];
					mValue2[i] = mValue2[i + 1];
					mAction[i] = mAction[i + 1];					
				}
				else
				{
					mAction [--mActionNumber] = "";
					mActionId[mActionNumber] = DataFormattingAction.None;
					mValue1[mActionNumber] = "";
					mValue2[mActionNumber] = "";
					break;
				}
				i++;
			}			

			ret = true;
		}
		else
		{
			ret = false;
		}		
		
		return ret;
	}
	
	/* Remove encapsulated DataFormattingRule */
	/* @return none */
	/* This DataFormattingRule reset to default */
	/* After function success, this DataFormattingRule can be used to store the new DataFormattingRule information */
	public void Clear ()
	{
		mRuleName = "";

		mCriterionCodeType = DataFormattingCodeType.None;
		mCriterionCodeLength = 0;
		mCriterionSpecific = "";
		mCriterionPosition = 0;
		
		// Old array entries are left in place but become unreachable, because every query checks
		// the index against mActionNumber.
		mActionNumber = 0;
	}
	
	
	private String ConvertCommandID (DataFormattingAction action, String value1, String value2)
	{
		String strCommand = "";
		
		// None yields "". The other actions get zero, one or two values appended after the action
		// name, separated by spaces, for example "Replace_Char a b".
		if (action != DataFormattingAction.None)
		{
			strCommand =  action.toString ();

			/* Actions without values */
			if (action == DataFormattingAction.Send_All_Data_That_Remains || 
					action == DataFormattingAction.Move_Cursor_To_Start ||
					action == DataFormattingAction.Move_Cursor_To_End)
			{
				/* Do nothing */
			}
			else if (action == DataFormattingAction.Send_All_Data_That_Remains_And_Skip_Last || 
					action == DataFormattingAction.Send_Data_Up_To_Specific ||
					action == DataFormattingAction.Send_Data_Up_To ||
					action == DataFormattingAction.Send_Data_Next  ||
					action == DataFormattingAction.Move_Cursor_To_Specific ||
					action == DataFormattingAction.Move_Cursor_To_Next ||
					action == DataFormattingAction.Move_Cursor_To ||
					action == DataFormattingAction.Remove_Data ||
					action == DataFormattingAction.Remove_Char ||	
					action == DataFormattingAction.Send_KeyEvent	||
					action == DataFormattingAction.Send)
			{
					strCommand += " " + value1;
			}
			else if (action == DataFormattingAction.Replace_Data || 
					action == DataFormattingAction.Replace_Char)
			{
					strCommand += " " + value1 + " " + value2;
			}	
						
		}
		
		return strCommand;		
	}
	
			
	/***** for Parcelable *****/
	
	public DataFormattingRule(Parcel arg0) {
		// The arrays are created before reading because readStringArray fills existing arrays.
		// Each one must have exactly MAX_ACTION_NUMBER entries.
		mActionId = new DataFormattingAction[MAX_ACTION_NUMBER];
		mValue1 = new String[MAX_ACTION_NUMBER];
		mValue2 = new String[MAX_ACTION_NUMBER];		
		mAction = new String[MAX_ACTION_NUMBER];
		readFromParcel(arg0);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	public static final Parcelable.Creator<DataFormattingRule> CREATOR = new Parcelable.Creator<DataFormattingRule>() {
        @Override
        public DataFormattingRule createFromParcel(Parcel in)
        {
            return new DataFormattingRule(in);
        }
 
        @Override
        public DataFormattingRule[] newArray(int size)
        {
            return new DataFormattingRule[size];
        }
    };

	public void readFromParcel(Parcel arg0){
		
		// Fields must be read in the same order that writeToParcel writes them.
		mRuleName = arg0.readString();
		mCriterionCodeType = (DataFormattingCodeType)arg0.readSerializable();		
		mCriterionCodeLength = arg0.readInt();
		mCriterionSpecific = arg0.readString();
		mCriterionPosition = arg0.readInt();
		// This replaces the array with the deserialized one rather than filling it in place.
		mActionId = (DataFormattingAction[])arg0.readSerializable();		
		arg0.readStringArray(mValue1);
		arg0.readStringArray(mValue2);
		arg0.readStringArray(mAction);
		mActionNumber = arg0.readInt();
		mMaxActionNumber = arg0.readInt();
	}

	@Override
	public void writeToParcel(Parcel arg0, int arg1) {
		
		arg0.writeString(mRuleName);
		arg0.writeSerializable(mCriterionCodeType);
		arg0.writeInt(mCriterionCodeLength);
		arg0.writeString(mCriterionSpecific);
		arg0.writeInt(mCriterionPosition);
		arg0.writeSerializable(mActionId);
		arg0.writeStringArray(mValue1);
		arg0.writeStringArray(mValue2);
		arg0.writeStringArray(mAction);
		arg0.writeInt(mActionNumber);
		arg0.writeInt(mMaxActionNumber);
		
	}

}
