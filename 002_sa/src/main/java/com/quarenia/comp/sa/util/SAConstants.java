package com.quarenia.comp.sa.util;

/** SAConstants is a helper class for the Security Agent provider classes. 
 * It defines some certificate and signature constants.
 */
public class SAConstants {
    
	 /** Signature or certificate operation result OK */  
	public static final int CERT_OK = 0;
	 /** Signature or certificate not verified */  
	public static final int CERT_NOT_VERIFIED = 1;
	 /** Certificate has been revoked */  
	public static final int CERT_REVOKED = 2;
	 /** Certificate has expired */  
	public static final int CERT_EXPIRED = 3;
	 /** Certificate is not valid */  
	public static final int CERT_NOT_VALID = 4;
	 /** Certificate is associated to the same certification authority as current
	 * application */  
	public static final int CERT_ALIAS_OK = 5;
	 /** Certificate is not associated to the same certification authority as current
	 * application */  
	public static final int CERT_ALIAS_NOT_OK = 6;
	 /** Constant to obtain the subject of a certificate */  
	public static final String FIELD_SUBJECT = "SUBJECT";
	 /** Constant to obtain the NIF of a certificate */  
	public static final String FIELD_NIF = "NIF";
	 /** Constant to obtain the CIF of a certificate */  
	public static final String FIELD_CIF = "CIF";
	 /** Constant to obtain the full name of a certificate */  
	public static final String FIELD_FULLNAME = "FULLNAME";
	 /** Constant to obtain the name of a certificate */  
	public static final String FIELD_NAME = "NOMBRE";
	 /** Constant to obtain the surnames of a certificate */  
	public static final String FIELD_SURNAME = "APELLIDOS";
	 /** Constant to obtain the first surname of a certificate */  
	public static final String FIELD_FIRST_SURNAME = "APELLIDO1";
	 /** Constant to obtain the second surname of a certificate */  
	public static final String FIELD_SECOND_SURNAME = "APELLIDO2";
	 /** Constant to obtain the company name of a certificate */  
	public static final String FIELD_COMPANY_NAME = "RAZON_SOCIAL";
	 /** Constant to obtain the organism code of a certificate */  
	public static final String FIELD_ORGANISM_CODE = "CODIGO_ORGANISMO";	
	
	 /** Constant to indicate completely valid detached signature */
     public static final int SIGNATURE_OK = 0;	
     
	 /** Constant to indicate detached signature not valid */
	 public static final int SIGNATURE_NOT_VALID = 1;	
	 
	 /** Constant to indicate detached signature error */
	 public static final int SIGNATURE_ERROR = 2;
	 
	 /** Constant to indicate detached signature not verified */
	 public static final int SIGNATURE_NOT_VERIFIED = 3;
	 
	 /** Constant to indicate that signature was correct but the signer
	 * certificate was not valid */
	 public static final int SIGNATURE_CERTIFICATE_NOT_VALID = 4;
	 
	 /** Constant to indicate that signature was correct but the signer
	 * certificate has been revoked */
	 public static final int SIGNATURE_CERTIFICATE_REVOKED = 5;
	 
	 /** Constant to indicate signature type PKCS#7. */
	 public static final long TYPE_PKCS7 = 0x01;
     
	 /** Constant to indicate signature type CMS. */
	 public static final long TYPE_CMS = 0x02;

	 /** Constant to indicate signature type XML. */
	 public static final long TYPE_XMLDSIG = 0x03;
	 
	 /** Constant to indicate signature type PDF. */
	 public static final long TYPE_PDF = 0x04;

	 /** Constant to indicate signature type CAdES BES. */
	 public static final long TYPE_CADES_BES = 0x05;
	 
	 /** Constant to indicate signature type CAdES EPES. */
	 public static final long TYPE_CADES_EPES = 0x06;	 
	 
	 /**
	  * CAdES and XAdES types continue the same numbering, so every TYPE_ value from 0x01 to 0x1A
	  * is unique across all signature formats. Inserting a type means renumbering all values after
	  * it.
	  */
	 public static final long TYPE_CADES_T = 0x07;
	 
	 /**
	  * X, X type 1 and X type 2 take three consecutive values, 0x08 to 0x0A. XLONG and its two
	  * types follow the same pattern at 0x0B to 0x0D.
	  */
	 public static final long TYPE_CADES_X = 0x08;
	 public static final long TYPE_CADES_XTYPE1 = 0x09;
	 public static final long TYPE_CADES_XTYPE2 = 0x0A;
	 
	 public static final long TYPE_CADES_XLONG = 0x0B;
	 public static final long TYPE_CADES_XLONGTYPE1 = 0x0C;
	 public static final long TYPE_CADES_XLONGTYPE2 = 0x0D;
	 
	 public static final long TYPE_CADES_C = 0x0E;
	 public static final long TYPE_CADES_A = 0x0F;
	 
	 /**
	  * XAdES types start at 0x10, right after CAdES A at 0x0F. They mirror the CAdES order from
	  * BES through A, ending at 0x1A.
	  */
	 public static final long TYPE_XADES_BES = 0x10;
	 public static final long TYPE_XADES_EPES = 0x11;
	 public static final long TYPE_XADES_T = 0x12;
	 
	 public static final long TYPE_XADES_X = 0x13;
	 public static final long TYPE_XADES_XTYPE1 = 0x14;
	 public static final long TYPE_XADES_XTYPE2 = 0x15;
	 
	 public static final long TYPE_XADES_XLONG = 0x16;
	 public static final long TYPE_XADES_XLONGTYPE1 = 0x17;
	 public static final long TYPE_XADES_XLONGTYPE2 = 0x18;
	 
	 public static final long TYPE_XADES_C = 0x19;
	 public static final long TYPE_XADES_A = 0x1A;
	 
	 /** Constant to use SHA-1 algorithm as hash type. */  
     public static String HASH_SHA1 = "SHA-1"; 
	 /** Constant to use SHA-256 algorithm as hash type. */  
     public static String HASH_SHA256 = "SHA-256"; 
	 /** Constant to use MD2 algorithm as hash type. */  
     public static String HASH_MD2 = "MD2"; 
	 /** Constant to use MD5 algorithm as hash type. */  
     public static String HASH_MD5 = "MD5"; 
     
     /**
      * These strings do not always equal the field name. ERROR_SIGN_NOT_VERIFIED holds
      * "SIGN_NOT_VERIFIED" and ERROR_CERT_NOT_VALID holds "CERT_NOT_VALID", so compare by value,
      * not by name.
      */
     public static String ERROR_INTERNAL = "ERROR_INTERNAL";
     public static String ERROR_SIGN_NOT_VERIFIED = "SIGN_NOT_VERIFIED";
     public static String ERROR_SIGN_NOT_VALID = "SIGN_NOT_VALID";
     public static String ERROR_SIGN_PROCESS = "ERROR_SIGN_PROCESS";
     public static String ERROR_CERT_NOT_VERIFIED = "CERT_NOT_VERIFIED";
     public static String ERROR_CERT_NOT_VALID = "CERT_NOT_VALID";
     
}
