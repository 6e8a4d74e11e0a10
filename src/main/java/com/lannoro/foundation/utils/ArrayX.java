package com.lannoro.foundation.utils;

import java.util.ArrayList;

public final class ArrayX {
	/**
	 * remove the special byte, the byte is defined by the argument
	 * @param bytes
	 * @param specialByte: Byte to remove
	 * @param position: options：ArrayPosition.FRONT，ArrayPosition.BACK，ArrayPosition.ANYWHERE。
	 * @return
	 */
	public static byte[] removeSpecificByte(byte[] bytes,byte specialByte, ArrayPosition position) throws Exception{
		int length = bytes.length;
		int index = -1;
		// FRONT drops leading copies of specialByte: {0,0,5,0} with 0 gives {5,0}, and an array of
		// nothing else gives {}.
		if(position.equals(ArrayPosition.FRONT)   ){
			index = length;
            for (int i = 0; i < length; i++) {
				 if(  bytes[i]!=specialByte ){
				      index=i;
				      break;
				 }
			}
            //copy 
            int afterLength=length-index;
            byte[] afterByte=new byte[afterLength];
            System.arraycopy(bytes, index, afterByte, 0, afterLength);	
            return afterByte;
		}else if(position.equals(ArrayPosition.BACK) ){
			// BACK drops trailing copies: {0,5,0,0} with 0 gives {0,5}.
			for (int i = length-1; i >=0; i--) {
				if(  bytes[i]!=specialByte ){
				      index=i;
				      break;
				 }
			}
			int afterLength=index+1;
			byte[] afterByte=new byte[afterLength];
	        System.arraycopy(bytes, 0, afterByte, 0, afterLength); 
	        return afterByte;			
		}else if(position.equals(ArrayPosition.ANYWHERE) ){

	        ArrayList<Byte> arrayList = new ArrayList<Byte>();
		    // Keeps, in order, every byte that is not specialByte: {1,0,2,0} with 0 gives {1,2}.
		    for (int i = 0; i < length; i++) {
				if(  bytes[i]!=specialByte ){
			     //save the other bytes
				   arrayList.add(bytes[i]);
				 }
			}
		    byte[] afterByte=new byte[arrayList.size()];
		    for (int j = 0; j < arrayList.size(); j++) {
				 afterByte[j]=arrayList.get(j);
			}
		   return afterByte;
		}else{
			throw new Exception("Lannoro Exception:ArrayPosition arguments error!");
		}
	}
	
	/**
	 * fills up an array with a given array of padding byte, and goes for populated bytes to the requested size.
	 * @param originalArray
	 * @param paddingByte
	 * @param requiredSize
	 * @param position
	 * @return
	 */
	public static byte[] fillupArray(byte[] originalArray, byte paddingByte,
			int requiredSize,ArrayPosition position) throws Exception{
		// requiredSize must be at least originalArray.length, or arraycopy throws.
		byte[] newByte=new byte[requiredSize];
		// BACK keeps the data at the start and pads after it: {7,8} to size 4 with 0 gives
		// {7,8,0,0}.
		if (position==ArrayPosition.BACK) {
			System.arraycopy(originalArray, 0, newByte, 0, originalArray.length); 
            // if originalArray size less than newByte size,use paddingByte to fill up
            for (int i = originalArray.length; i < newByte.length; i++) {
			    newByte[i]=paddingByte;
		    }
		}else if(position==ArrayPosition.FRONT){
            // FRONT right-aligns the data and pads before it: {7,8} to size 4 with 0 gives
            // {0,0,7,8}.
            System.arraycopy(originalArray, 0, newByte, newByte.length-originalArray.length, originalArray.length);
            // if originalArray size less than newByte size,use paddingByte to fill up
            for (int i = 0; i < newByte.length-originalArray.length; i++) {
			  newByte[i]=paddingByte;
		    }
		}else{
			// ANYWHERE is not accepted here.
			throw new Exception("argument error");
		}
		return newByte;
	}
	
	public static enum ArrayPosition {
		FRONT, BACK, ANYWHERE
	}

}
