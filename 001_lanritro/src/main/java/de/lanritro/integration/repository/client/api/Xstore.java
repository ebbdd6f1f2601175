package de.lanritro.integration.repository.client.api;

import de.lanritro.Copyright;
import de.lanritro.integration.repository.CollectionAlreadyExistException;
import de.lanritro.integration.repository.CollectionNotFoundException;
import de.lanritro.integration.repository.DocumentAlreadyExistException;
import de.lanritro.integration.repository.DocumentNotFoundException;

import java.io.InputStream;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Copyright("Copyright by Example Corp. All rights reserved.")
@Deprecated
public interface Xstore {

    /**
     * File endings that mark a document as a process, compared with the leading dot included; the
     * set cannot be modified at runtime.
     */
    public static final Set<String> PROCESS_EXTENSIONS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(".wrf", ".bpm", ".task")));

    /**
     * append the given data to the end of the document
     * 
     * @param collection the pathname to the collection
     * @param document the pathname to the document
     * @param data the data to append to document 
     * @return true when everything was ok or false if data cannot be written to disk
     * @throws DocumentNotFoundException
     */

    public boolean appendData(String collection, String document, byte[] data) throws DocumentNotFoundException;

    /**
     * Creates a Collection in the xstore, Subcollections are supported. All necessary collections will be created.
     * 
     * @param name Name of the Collection to create. May contain a path.
     * @return true
     * @throws CollectionAlreadyExistException
     */
    
    public boolean createCollection(String name) throws CollectionAlreadyExistException;

    /**
     * Checks if a document exists in the xstore.
     * 
     * @param collection Name of the collection.
     * @param document Name of the document with path.
     * @return true if yes, false if its doesn't exists.
     */
    
    public boolean existDocument(String collection, String document);

    /**
     * Checks if a collection exists in the xstore.
     * 
     * @param name Name of the collection with Path.
     * @return true if yes, false if not
     */

    public boolean existCollection(String name);

    /**
     * Changes a document in the xstore.
     * 
     * @return true if yes, false if not
     */
    
    public boolean alterDocument(String document, String newDocument, String collection) throws DocumentNotFoundException;

    /**
     * Changes a property of a collection in the xstore.
     *
     * @return true if yes, false if not
     */
    
    public boolean alterCollection(String collection, String name, String value) throws CollectionNotFoundException;

    /**
     * Duplicate a document in the xstore.
     * 
     * @param name Pathname to the document
     * @param collection Pathname to the destination where the document is saved on the disk
     * @return true if yes, false if not
     * @throws DocumentNotFoundException 
     */

    public boolean duplicateDocument(String collection, String name, String newname) throws DocumentNotFoundException;

    /**
     * Delete a document in the xstore.
     * 
     * @param name
     * @return true if yes, false if not
     * @throws DocumentNotFoundException
     */
    
    public boolean deleteDocument(String collection, String name) throws DocumentNotFoundException;

    /**
     * Delete a collection into the xstore. WARNING: All documents will deleted too!
     * 
     * @param name
     * @return true if yes, false if not
     * @throws CollectionNotFoundException
     */
    
    public boolean dropCollection(String name) throws CollectionNotFoundException;

    /**
     * Insert a new document into the xstore
     * collection and document parameter must be without 'rest:xstore' url parameter, this will be added internal
     *
     * @param collection
     * @param document
     * @param data data in a string to insert into sotre
     * @return true is everything is correct, false if an exception was occourred
     * @throws CollectionNotFoundException if the collection was not found
     * @throws DocumentAlreadyExistException if a document already exists
     */
    
    public boolean insertDocument(String collection, String document, String data) throws DocumentAlreadyExistException, CollectionNotFoundException;

    
    /**
     * select a binary document
     * @param collection the pathname to the collection where the document is saved on disk
     * @param file the pathname to the document
     * @return the whole document in an Stream
     * @throws DocumentNotFoundException
     */

    
    public InputStream selectBinary(String collection, String file) throws DocumentNotFoundException;

    
    /**
     * select a document
     * @param collection the pathname to the collection where the document is saved on disk
     * @param file the pathname to the document
     * @return the whole document in a string or null when document not exists
     * @throws DocumentNotFoundException
     */
    
    public String selectDocument(String collection, String file) throws DocumentNotFoundException;

    /**
     * Update a document in the xstore. Either can you replace an existing document or create a new document.
     * 
     * collection and document parameter must be without 'rest:xstore' url parameter, this will be added internal
     * 
     * @param collection Pathname to the destination where the document is saved on the disk
     * @param name Name of the document
     * @param data Data as string
     * @return true is everything is correct, false if an exception was occourred or Collection dosent exists
     * @throws CollectionNotFoundException
     */
    
    public boolean updateDocument(String collection, String name, String data) throws CollectionNotFoundException;

    /**
     * Update a document in the xstore. Either can you replace an existing document or create a new document.
     * 
     * collection and document parameter must be without 'rest:xstore' url parameter, this will be added internal
     * 
     * @param collection Pathname to the destination where the document is saved on the disk
     * @param name Name of the document
     * @param data Data as unkown type
     * @return true is everything is correct, false if an exception was occourred
     * @throws CollectionNotFoundException
     */
    
    public boolean updateData(String collection, String name, Object data) throws CollectionNotFoundException;
    
    /**
     * Update a Binary in the xstore. Either can you replace an existing document or create a new document.
     * collection and document parameter must be without 'rest:xstore' url parameter, this will be added internal
     * 
     * @param collection Pathname to the destination where the document is saved on the disk
     * @param name Name of the document
     * @param data the document to insert in Binary format
     * @return true is everything is correct, false if an exception was occourred
     * @throws CollectionNotFoundException
     */
    
    public boolean updateBinary(String collection, String name, Object data) throws CollectionNotFoundException;
    
    
    /**
     * List all documents in a collection.
     * 
     * @param name Pathname to a collection.
     * @return List of all documents.
     * @throws CollectionNotFoundException
     */
    
	public List<String> listDocuments(String name) throws CollectionNotFoundException;
	
	/**
     * List all collections in the path
     * 
     * @param name
     * @return List of all collections in the collection.
     * @throws CollectionNotFoundException
     */
    
	public List<String> listCollections(String name) throws CollectionNotFoundException;
	
	/**
     * List processes in this collection and its subcollections. This method doesn't load any files, it just scans the existences. 
     * 
     * @param name
     * @return List of collections.
     * @throws CollectionNotFoundException
     */
	
	public List<String> deepListProcesses(String name) throws CollectionNotFoundException;
	
	/**
	 * Retrieves the LastModified property of a document
	 * @param collection the pathname to a collection of a document
	 * @param document the pathname to the document
	 * @return the last modified time as LocalDateTime
	 */
	
	public LocalDateTime getLastModified(String collection, String document) throws DocumentNotFoundException;
	
}
