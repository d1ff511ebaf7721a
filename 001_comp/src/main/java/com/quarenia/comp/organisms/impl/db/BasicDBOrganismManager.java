/*
 * Implements the organism manager on top of a DAO. Public methods turn caller beans into DAO
 * search beans, read or write through organismDAO, and copy each returned row's code, name, parent
 * id, address, place, postal code, city, phone and fax into an OrganismNode. Organisms form a tree
 * linked by parent code: getNodePathRoot walks that tree upward, and update uses that walk to
 * refuse a parent that would close a loop. parseSearchParams filters, pages and checks sort
 * columns for listOrganisms and listNodeChildren. JMPException from the DAO is rewrapped as
 * OrganismException with the database error code.
 */
package com.quarenia.comp.organisms.impl.db;

import com.quarenia.comp.organisms.IOrganismManager;
import com.quarenia.comp.organisms.OrganismConstants;
import com.quarenia.comp.organisms.OrganismException;
import com.quarenia.comp.organisms.OrganismNode;
import com.quarenia.comp.organisms.OrganismSearchBean;
import com.quarenia.comp.organisms.ResultOrganismList;
import com.quarenia.jmp.JMPException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Its only state is the DAO reference, which must be injected through setOrganismDAO before use.
 */
public final class BasicDBOrganismManager implements IOrganismManager {
    
    //## property **************************************************************    
    private IBasicDBOrganismDAO organismDAO;
    
    //## implements/overrides *****************************************************    
    /**
     * @see com.quarenia.comp.organisms.IOrganismManager
     */
    public OrganismNode getOrganism(OrganismSearchBean organismSearch, Date dateSearch)
    throws OrganismException {
        
        try {
            // Both checks run before the DAO is touched, so invalid input never reaches the
            // database.
            if(organismSearch == null)
                throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_NULL,
                "organismSearch= '"+organismSearch+"'");                    
            // A whitespace-only code such as "  " counts as blank because of the trim.
            if(organismSearch.getCode() == null || "".equals(organismSearch.getCode().trim()))
                throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_CODE_NULL,
                "organismSearch= '"+organismSearch+"'");
                      
            // Only the code is set on the fresh search bean, so the lookup matches by code alone.
            IBasicDBOrganismSearchBean organismBean = organismDAO.createSearchBean();
            organismBean.setCode(organismSearch.getCode());
                        
            List listNode = organismDAO.search(organismBean);
            // An unknown code raises VALIDATIONS_ORGANISM_CODE instead of returning null, so
            // callers such as getNodePathRoot can dereference the result directly.
            if(listNode == null || listNode.size() == 0)
                throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_CODE,
                "organismSearch= '"+organismSearch+"'");
            
            // Only the first row is used; if the DAO returned several rows for one code, the rest
            // are ignored.
            IBasicDBOrganismBean tmpOrganism = (IBasicDBOrganismBean)listNode.get(0);
            
            //Set OrganismNode (will be sent into Result)
            OrganismNode organismNode = new OrganismNode();
            organismNode.setCode(tmpOrganism.getCode());
            organismNode.setName(tmpOrganism.getName());
            // The DAO's parent id becomes the node's parent code; a null or blank value marks a
            // root, which is how getNodePathRoot reads it.
            organismNode.setParentCode(tmpOrganism.getParentId());
            organismNode.setAddress(tmpOrganism.getAddress());
            organismNode.setPlace(tmpOrganism.getPlace());
            organismNode.setPostalCode(tmpOrganism.getPostalCode());
            organismNode.setCity(tmpOrganism.getCity());
            organismNode.setPhone(tmpOrganism.getPhone());
            organismNode.setFax(tmpOrganism.getFax());         
                        
            return organismNode;
        }
        catch(JMPException e) {
            //Ocurried an error at getting organism, OrganismException(10)
            throw new OrganismException(OrganismConstants.ERROR_DATABASE_ORGANISM,e);
        }        
    }
    
    /**
     * @see com.quarenia.comp.organisms.IOrganismManager
     */
    public OrganismNode[] getOrganisms(OrganismSearchBean[] organismSearch, Date dateSearch)
    throws OrganismException {
        
        OrganismNode[] organismNodeList = null;
        
        // A null or empty array is rejected up front; any element that fails later aborts the
        // whole call, so no partly filled array is returned.
        if(organismSearch==null || organismSearch.length==0)
            throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_NULL,
            "organismSearchList= '"+organismSearch+"'");
        
        organismNodeList = new OrganismNode[organismSearch.length];
        
        for(int k=0;k<organismSearch.length;k++) {
            if(organismSearch[k]== null)
                throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_NULL,
                "organismSearch= '"+organismSearch[k]+"'");
            // Only a null code is rejected here, not a blank one; a blank code goes on to the
            // lookup, where finding no row makes listNode raise VALIDATIONS_ORGANISM_CODE.
            if(organismSearch[k].getCode()==null) 
                throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_CODE_NULL,
                "organismSearch= '"+organismSearch[k]+"'");   
            
            IBasicDBOrganismSearchBean organismBean = organismDAO.createSearchBean();
            organismBean.setCode(organismSearch[k].getCode());
            // listNode throws when nothing matches, so index 0 always exists; it also wraps
            // database errors, which is why this method has no catch of its own.
            OrganismNode[] organismNodeListAux = listNode(organismBean);
            // Results keep the input order: element k answers search k, and a repeated code yields
            // a separate node each time.
            organismNodeList[k]=organismNodeListAux[0];
        }
        return organismNodeList;
    }
    
    /**
     * @see com.quarenia.comp.organisms.IOrganismManager
     */
    public ResultOrganismList listOrganisms(OrganismSearchBean organismSearch, Date dateSearch)
    throws OrganismException {
        
        OrganismNode[] organismNodeList = null;
        int size = 0;
        
        try{
            
            // A null search bean gives an unfiltered DAO bean; a paging window or sort column that
            // fails validation throws here, before any query runs.
            IBasicDBOrganismSearchBean organismSearchBean = parseSearchParams(organismSearch);
            
            // The count is taken with the same bean as the search, so size is whatever searchCount
            // reports for these filters and can exceed the number of nodes when the DAO applies
            // the paging window.
            size = organismDAO.searchCount(organismSearchBean);
            
            List listNode = organismDAO.search(organismSearchBean);
            // With no rows the array stays null rather than empty, so users of ResultOrganismList
            // must handle a null node list next to the size.
            if(listNode!=null && listNode.size() > 0){
                organismNodeList = new OrganismNode[listNode.size()];
                for(int k=0;k<listNode.size();k++) {
                    IBasicDBOrganismBean tmpOrganism = (IBasicDBOrganismBean)listNode.get(k);
                    
                    organismNodeList[k] = new OrganismNode();
                    
                    organismNodeList[k].setCode(tmpOrganism.getCode());
                    organismNodeList[k].setName(tmpOrganism.getName());
                    organismNodeList[k].setParentCode(tmpOrganism.getParentId());
                    organismNodeList[k].setAddress(tmpOrganism.getAddress());
                    organismNodeList[k].setPlace(tmpOrganism.getPlace());
                    organismNodeList[k].setPostalCode(tmpOrganism.getPostalCode());
                    organismNodeList[k].setCity(tmpOrganism.getCity());
                    organismNodeList[k].setPhone(tmpOrganism.getPhone());
                    organismNodeList[k].setFax(tmpOrganism.getFax());                    
                    
                }
            }
        }
        catch(JMPException e) {
            throw new OrganismException(OrganismConstants.ERROR_DATABASE_ORGANISM,e);
        }
        
        return new ResultOrganismList(organismNodeList,size);
    }
    
    /**
     * @see com.quarenia.comp.organisms.IOrganismManager
     */
    public ResultOrganismList listNodeChildren(OrganismSearchBean organismSearch, Date dateSearch)
    throws OrganismException {
        
        OrganismNode[] organismNodeList = null;
        int size = 0;
        
        try {
            
            if(organismSearch == null) 
                throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_NULL,
                "organismSearch= '"+organismSearch+"'");
            if(organismSearch.getCode() == null || "".equals(organismSearch.getCode().trim())) 
                throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_CODE_NULL,
                "organismSearch= '"+organismSearch+"'");
                    
            // parseSearchParams carries over paging, sort column, list type, phone and fax; the
            // setters below then turn the bean into a query for children.
            IBasicDBOrganismSearchBean organismBean = parseSearchParams(organismSearch);
                    
            // Children are the rows whose parent id equals the given code; code, name, address,
            // place, postal code and city are cleared so they do not narrow the match, while phone
            // and fax, if given, still filter.
            organismBean.setParentId(organismSearch.getCode());
            organismBean.setCode(null);
            organismBean.setName(null);
            organismBean.setAddress(null);
            organismBean.setPlace(null);
            organismBean.setPostalCode(null);
            organismBean.setCity(null);
              
            size = organismDAO.searchCount(organismBean);
            
            List listNode = organismDAO.search(organismBean);
                 
            // No children can mean a leaf or an unknown code; searching for the code itself lets
            // listNode raise VALIDATIONS_ORGANISM_CODE for an unknown one, while a leaf falls
            // through to a result with a null array.
            if(listNode==null || listNode.size()==0){
                
                organismBean = organismDAO.createSearchBean();
                organismBean.setCode(organismSearch.getCode());
                listNode(organismBean);
            } else {
                organismNodeList = new OrganismNode[listNode.size()];
                for(int k=0;k<listNode.size();k++) {
                    IBasicDBOrganismBean tmpOrganism = (IBasicDBOrganismBean)listNode.get(k);
                    
                    organismNodeList[k] = new OrganismNode();
                    
                    organismNodeList[k].setCode(tmpOrganism.getCode());
                    organismNodeList[k].setName(tmpOrganism.getName());
                    organismNodeList[k].setParentCode(tmpOrganism.getParentId());
                    organismNodeList[k].setAddress(tmpOrganism.getAddress());
                    organismNodeList[k].setPlace(tmpOrganism.getPlace());
                    organismNodeList[k].setPostalCode(tmpOrganism.getPostalCode());
                    organismNodeList[k].setCity(tmpOrganism.getCity());
                    organismNodeList[k].setPhone(tmpOrganism.getPhone());
                    organismNodeList[k].setFax(tmpOrganism.getFax());
                    
                }
            }
        }
        catch(JMPException e) {
            throw new OrganismException(OrganismConstants.ERROR_DATABASE_ORGANISM,e);
        }
        
        return new ResultOrganismList(organismNodeList,size);
    }
    
    /**
     * @see com.quarenia.comp.organisms.IOrganismManager
     */
    public OrganismNode[] getNodePathRoot(OrganismSearchBean organismSearch, Date dateSearch)
    throws OrganismException {
        // Collects ancestors only, nearest first.
        List organismList = new ArrayList();   
        OrganismNode organismNode;
        
        // getOrganism validates the input and throws for an unknown start code; the start node
        // itself is never added to the list.
        OrganismNode organismNodeResult = getOrganism(organismSearch, dateSearch);
                
        //while there is a parentCode, walk up to the root, adding each node into "organismList"
        String organismCode=organismNodeResult.getParentCode();
        // Example: for C with parent B, and B with parent A, where A has no parent code, the loop
        // adds B then A and returns [B, A]. The loop ends only at a node whose parent code is null
        // or blank, so it depends on update refusing parents that would loop back.
        while(organismCode!=null && !"".equals(organismCode.trim()) ){
            // A parent code with no matching row raises VALIDATIONS_ORGANISM_PARENT_CODE from
            // getOrganismParent, and nothing is returned.
            organismNode= getOrganismParent(organismCode, dateSearch);
            organismList.add(organismNode);    
            organismCode = organismNode.getParentCode();
        }
        // A root organism yields an empty array, not null.
        return (OrganismNode[])organismList.toArray(new OrganismNode[organismList.size()]);
    }
    
    /**
     * @see com.quarenia.comp.organisms.IOrganismManager
     */
    public void insert(OrganismSearchBean organismParent, OrganismNode node)
    throws OrganismException {
        
        try{
            // The node must have a non-blank code; its parent code is not read, because the parent
            // comes only from organismParent.
            if(node == null)
                throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_NULL,
                "organismParent= "+organismParent+"\norganism= "+node);
            
            if( node.getCode() == null || "".equals(node.getCode().trim()))
                throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_CODE_NULL,
                "organismParent= "+organismParent+"\norganism= "+node);
            
            //Verify that exists organism code
            //If exist throw error
            IBasicDBOrganismSearchBean organismSearch = organismDAO.createSearchBean();
            organismSearch.setCode(node.getCode());
            
            List listNode = organismDAO.search(organismSearch);
            // A code that the search already finds raises VALIDATIONS_ORGANISM_CODE_EXIST, so
            // insert never adds a second row for a code it can see.
            if(listNode != null && listNode.size() > 0)
                throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_CODE_EXIST,
                "organismParent= "+organismParent+"\norganism= "+node);
            
            //Create organism object and set into the OrganismBean
            IBasicDBOrganismBean organismBean = organismDAO.createBean();
            organismBean.setCode(node.getCode());
            
            organismBean.setName(node.getName());
            organismBean.setAddress(node.getAddress());
            organismBean.setPlace(node.getPlace());
            organismBean.setPostalCode(node.getPostalCode());
            organismBean.setCity(node.getCity());
            organismBean.setPhone(node.getPhone());
            organismBean.setFax(node.getFax());
            
            //Validate organismParent.getCode(), should belong a real organism
            if(organismParent != null && organismParent.getCode() != null &&!"".equals(organismParent.getCode().trim())) {
                
                // A given non-blank parent code must match an existing row, else
                // VALIDATIONS_ORGANISM_PARENT_CODE; a null or blank one leaves parentId unset and
                // inserts a root.
                organismSearch = organismDAO.createSearchBean();
                organismSearch.setCode(organismParent.getCode());
                listNode = organismDAO.search(organismSearch);
                if(listNode == null || listNode.size() == 0)
                    throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_PARENT_CODE,
                    "organismParent= "+organismParent+"\norganism= "+node);
                
                organismBean.setParentId(organismParent.getCode());
            }
            // Reached only after every check has passed, so a rejected insert writes nothing.
            organismDAO.insert(organismBean);
        }
        catch(JMPException e) {
            throw new OrganismException(OrganismConstants.ERROR_DATABASE_ORGANISM,e);
        }
    }
    
    /**
     * @see com.quarenia.comp.organisms.IOrganismManager
     */
    public void update(OrganismSearchBean organism, OrganismNode node)
    throws OrganismException {
        
        try{
            
            if(organism == null)
                throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_NULL,
                "organism= "+organism+"\norganismUpdate= "+node);
            
            if(organism.getCode() == null || "".equals(organism.getCode().trim()))
                throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_CODE_NULL,
                "organism= "+organism+"\norganismUpdate= "+node);
            
            
            //Verify that exists organism code
            //If not exist throw error 
            IBasicDBOrganismSearchBean organismSearch = organismDAO.createSearchBean();
            // The row to change is found by the current code in organism; the first match is the
            // bean that is modified in memory and written back at the end.
            organismSearch.setCode(organism.getCode());
            
            List listNode = organismDAO.search(organismSearch);
            if(listNode == null || listNode.size() == 0)
                throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_CODE,
                "organism= "+organism+"\norganismUpdate= "+node);
            
            IBasicDBOrganismBean organismBean = (IBasicDBOrganismBean)listNode.get(0);
            
            //Update the data that come into OrganismNode node 
            
            if(node==null)
                throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_NULL,
                "organism= "+organism+"\norganismUpdate= "+node);
                	
            //node.getParentCode(), verify if exist and is neither organismBean.getCode() nor one of its descendants
            if(node.getParentCode() == null || "".equals(node.getParentCode().trim())){
                // A null or blank parent code in node detaches the organism and makes it a root.
                organismBean.setParentId(null);
            }else{
                organismSearch = organismDAO.createSearchBean();
                organismSearch.setCode(node.getParentCode());
                listNode = organismDAO.search(organismSearch);
                // The new parent must exist and must not be the organism itself, compared against
                // its stored code before any rename below.
                if(listNode == null || listNode.size() == 0 || node.getParentCode().equals(organismBean.getCode()))
                    throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_PARENT_CODE,
                    "organism= "+organism+"\norganismUpdate= "+node);
                // A descendant has the organism on its path to the root, and as parent would close a loop.
                OrganismNode[] parentPath = getNodePathRoot(new OrganismSearchBean(node.getParentCode()), null);
                // Example: with A the root, B under A and C under B, setting A's parent to C gives
                // C's path [B, A], which contains A, so the move is refused; setting C's parent to
                // A gives A's path [], which passes.
                for(int k=0;k<parentPath.length;k++)
                    if(parentPath[k].getCode().equals(organismBean.getCode()))
                        throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_PARENT_CODE,
                        "organism= "+organism+"\norganismUpdate= "+node);
                organismBean.setParentId(node.getParentCode());
            }
            
            //node.getCode(), verify if exist
            if(node.getCode() != null && !"".equals(node.getCode().trim())) {
                // A code equal to the current one is left as it is; a different one must not
                // already exist, else VALIDATIONS_ORGANISM_CODE_EXIST, and a null or blank code
                // keeps the old one.
                if(!organism.getCode().equals(node.getCode())) { //queremos cambiar CÓDIGO de organismo
                    organismSearch = organismDAO.createSearchBean();
                    organismSearch.setCode(node.getCode());
                    listNode = organismDAO.search(organismSearch);
                    if(listNode != null && listNode.size() > 0) //El código de organismo ya existe
                        throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_CODE_EXIST,
                        "organism= "+organism+"\norganismUpdate= "+node);
                    organismBean.setCode(node.getCode());
                }                                                
            }
                         
            // The descriptive fields are copied from node as they are, nulls included, so a caller
            // must send every field it wants to keep.
            organismBean.setName(node.getName());
            organismBean.setAddress(node.getAddress());
            organismBean.setPlace(node.getPlace());
            organismBean.setPostalCode(node.getPostalCode());
            organismBean.setCity(node.getCity());
            organismBean.setPhone(node.getPhone());
            organismBean.setFax(node.getFax());
         
            // All parent and code checks run before this single write, so a rejected update leaves
            // the stored row unchanged.
            organismDAO.update(organismBean);
        }
        catch(JMPException e) {
            throw new OrganismException(OrganismConstants.ERROR_DATABASE_ORGANISM,e);
        }
    }
    
    //## local methods **********************************************************
    
    /**
     * ListNode from DB (this method calls OrganismDAO TO LIST NODE)
     * 
     */
    private OrganismNode[] listNode(IBasicDBOrganismSearchBean organismBean)
    throws OrganismException {
        
        // Unlike listOrganisms, an empty result is an error here: finding nothing raises
        // VALIDATIONS_ORGANISM_CODE, so a returned array always holds at least one node.
        OrganismNode[] organismList = null;        
        
        try {
            
            List listNode = organismDAO.search(organismBean);
            if(listNode==null || listNode.size()==0) 
                throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_CODE,
                "organismBean= '"+organismBean+"'");
            // Every row is mapped, in the order the DAO returns them, with the same field copy as
            // getOrganism.
            organismList = new OrganismNode[listNode.size()];
            for(int k=0;k<listNode.size();k++) {
                IBasicDBOrganismBean tmpOrganism = (IBasicDBOrganismBean)listNode.get(k);
                
                organismList[k] = new OrganismNode();
                
                organismList[k].setCode(tmpOrganism.getCode());
                organismList[k].setName(tmpOrganism.getName());
                organismList[k].setParentCode(tmpOrganism.getParentId());
                organismList[k].setAddress(tmpOrganism.getAddress());
                organismList[k].setPlace(tmpOrganism.getPlace());
                organismList[k].setPostalCode(tmpOrganism.getPostalCode());
                organismList[k].setCity(tmpOrganism.getCity());
                organismList[k].setPhone(tmpOrganism.getPhone());
                organismList[k].setFax(tmpOrganism.getFax());         
            }
            return organismList;
        }
        catch(JMPException ex) {            
            throw new OrganismException(OrganismConstants.ERROR_DATABASE_ORGANISM,ex);
        }
    }
    
    /**
     * Gets the parent organism by code; throws OrganismException(104) if it does not exist.
     * 
     */
    private OrganismNode getOrganismParent(String organismCode, Date dateSearch)
    throws OrganismException {                        
        try {
            // Same lookup and mapping as getOrganism, but the code is not validated, and a missing
            // row raises VALIDATIONS_ORGANISM_PARENT_CODE instead of VALIDATIONS_ORGANISM_CODE, so
            // getNodePathRoot can tell a broken parent link from an unknown start code.
            IBasicDBOrganismSearchBean organismBean = organismDAO.createSearchBean();
            organismBean.setCode(organismCode);
            
            List listNode = organismDAO.search(organismBean);
            
            if(listNode != null && listNode.size() != 0) {
                IBasicDBOrganismBean tmpOrganism = (IBasicDBOrganismBean)listNode.get(0);
                
                //Set OrganismNode (will be sent into Result)
                OrganismNode organismNode = new OrganismNode();
                organismNode.setCode(tmpOrganism.getCode());
                organismNode.setName(tmpOrganism.getName());
                organismNode.setParentCode(tmpOrganism.getParentId());
                organismNode.setAddress(tmpOrganism.getAddress());
                organismNode.setPlace(tmpOrganism.getPlace());
                organismNode.setPostalCode(tmpOrganism.getPostalCode());
                organismNode.setCity(tmpOrganism.getCity());
                organismNode.setPhone(tmpOrganism.getPhone());
                organismNode.setFax(tmpOrganism.getFax());                            
                return organismNode;            
            }
            else {
                throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_PARENT_CODE,
                "organismCode= '"+organismCode+"'");
            }
        }
        catch(JMPException e) {
            throw new OrganismException(OrganismConstants.ERROR_DATABASE_ORGANISM,e);
        }                
    }
    
    /**
     * Method to parse and verify the serarch params.
     * 
     */
    private IBasicDBOrganismSearchBean parseSearchParams(OrganismSearchBean organismSearchBean) throws OrganismException {
        // The DAO supplies the bean with its own defaults; a null organismSearchBean returns it as
        // it is, meaning no filters.
        IBasicDBOrganismSearchBean basicDBOrganismSearchBean = organismDAO.createSearchBean();
        if(organismSearchBean!=null){
            
            //Code
            if(organismSearchBean.getCode() != null){
                // Each filter is copied only when non-null, so an unset field keeps the DAO bean's
                // default instead of being cleared; list type is copied only when non-zero.
                basicDBOrganismSearchBean.setCode(organismSearchBean.getCode());                
            }
            
            //Name
            if(organismSearchBean.getName()!=null)
                basicDBOrganismSearchBean.setName(organismSearchBean.getName());
            
            //Parent Code
            if(organismSearchBean.getParentCode()!=null)
                basicDBOrganismSearchBean.setParentId(organismSearchBean.getParentCode());
            
            //Address
            if(organismSearchBean.getAddress() != null)
                basicDBOrganismSearchBean.setAddress(organismSearchBean.getAddress());
           
            //Place
            if(organismSearchBean.getPlace() != null)
                basicDBOrganismSearchBean.setPlace(organismSearchBean.getPlace());
            
            //Postal code
            if(organismSearchBean.getPostalCode() != null)
                basicDBOrganismSearchBean.setPostalCode(organismSearchBean.getPostalCode());
            
            //City
            if(organismSearchBean.getCity() != null)
                basicDBOrganismSearchBean.setCity(organismSearchBean.getCity());
            
            //Phone
            if(organismSearchBean.getPhone() != null)
                basicDBOrganismSearchBean.setPhone(organismSearchBean.getPhone());
                
            //Fax
            if(organismSearchBean.getFax() != null)
                basicDBOrganismSearchBean.setFax(organismSearchBean.getFax());
        
            //ListType
            if(organismSearchBean.getListType() != 0)
                basicDBOrganismSearchBean.setListType(organismSearchBean.getListType());
        
            //SearchParams
            if(organismSearchBean.getSearchParams() != null){
                                
                //From index
                if(new Integer(organismSearchBean.getSearchParams().getFromIndex()) != null){             
                    // A newly created Integer is never null, so this check always passes and
                    // fromIndex is copied whenever searchParams is present; the same holds for
                    // toIndex and for the Boolean check on ascending.
                    basicDBOrganismSearchBean.getSearchParams().setFromIndex(organismSearchBean.getSearchParams().getFromIndex());
                }
                
                //To index
                if(new Integer(organismSearchBean.getSearchParams().getToIndex()) != null){
                    basicDBOrganismSearchBean.getSearchParams().setToIndex(organismSearchBean.getSearchParams().getToIndex());
                }
                //At most 200 rows per page
                 if(new Integer(basicDBOrganismSearchBean.getSearchParams().getFromIndex()) != null && new Integer(basicDBOrganismSearchBean.getSearchParams().getToIndex()) != null && (basicDBOrganismSearchBean.getSearchParams().getToIndex() - basicDBOrganismSearchBean.getSearchParams().getFromIndex()) > OrganismConstants.NUM_MAX_ITEMS) {
                    // The check uses the values just copied onto the DAO bean: a window where
                    // toIndex minus fromIndex equals NUM_MAX_ITEMS passes, and one row wider
                    // raises VALIDATIONS_SEARCH_PARAM_PAGING_TO_LONG.
                    throw new OrganismException(OrganismConstants.VALIDATIONS_SEARCH_PARAM_PAGING_TO_LONG,
                    "organismSearchBean= '"+organismSearchBean+"'");
                }                
                
                //Ascending
                if(new Boolean(organismSearchBean.getSearchParams().getAscending()) != null){                    
                    basicDBOrganismSearchBean.getSearchParams().setAscending(organismSearchBean.getSearchParams().getAscending());
                }
                                
                //Sort column
                if(organismSearchBean.getSearchParams().getSortColumn() != null && !"".equals(organismSearchBean.getSearchParams().getSortColumn().trim()) ) {
                    try {
                        // A numeric sort column picks a field by position, so "2" becomes "name";
                        // new Integer does not trim, so " 2" throws NumberFormatException and is
                        // then checked as a name.
                        int sortColumn = new Integer(organismSearchBean.getSearchParams().getSortColumn());
                        
                        switch(sortColumn) {
                            case 1:
                                basicDBOrganismSearchBean.getSearchParams().setSortColumn(
                                "code");
                                break;
                            case 2:
                                basicDBOrganismSearchBean.getSearchParams().setSortColumn(
                                "name");
                                break;
                            case 3:
                                basicDBOrganismSearchBean.getSearchParams().setSortColumn(
                                "parentId");
                                break;
                            case 4:
                                basicDBOrganismSearchBean.getSearchParams().setSortColumn(
                                "address");
                                break;
                            case 5:
                                basicDBOrganismSearchBean.getSearchParams().setSortColumn(
                                "place");
                                break;
                            case 6:
                                basicDBOrganismSearchBean.getSearchParams().setSortColumn(
                                "postalCode");
                                break;
                            case 7:
                                basicDBOrganismSearchBean.getSearchParams().setSortColumn(
                                "city");
                                break;
                            case 8:
                                basicDBOrganismSearchBean.getSearchParams().setSortColumn(
                                "phone");
                                break;
                            case 9:
                                basicDBOrganismSearchBean.getSearchParams().setSortColumn(
                                "fax");
                                break;
                            // Numbers outside 1 to 9, such as "0" or "12", match no case and leave
                            // the DAO bean's sort column as it was, without an error.
                            default:
                                break;
                        }
                    }
                    catch(NumberFormatException e) {
                        // A non-numeric value must equal one of the nine field names exactly and
                        // case-sensitively, so "name" passes, while "Name" or " 2" raises
                        // VALIDATIONS_SEARCH_PARAM_SORT_COLUMN.
                        boolean sortColumnExist = false;
                        if("code".equals(organismSearchBean.getSearchParams().getSortColumn()))
                            sortColumnExist = true;
                        if("name".equals(organismSearchBean.getSearchParams().getSortColumn()))
                            sortColumnExist = true;
                        if("parentId".equals(organismSearchBean.getSearchParams().getSortColumn()))
                            sortColumnExist = true;
                        if("address".equals(organismSearchBean.getSearchParams().getSortColumn()))
                            sortColumnExist = true;
                        if("place".equals(organismSearchBean.getSearchParams().getSortColumn()))
                            sortColumnExist = true;
                        if("postalCode".equals(organismSearchBean.getSearchParams().getSortColumn()))
                            sortColumnExist = true;
                        if("city".equals(organismSearchBean.getSearchParams().getSortColumn()))
                            sortColumnExist = true;
                        if("phone".equals(organismSearchBean.getSearchParams().getSortColumn()))
                            sortColumnExist = true;
                        if("fax".equals(organismSearchBean.getSearchParams().getSortColumn()))
                            sortColumnExist = true;
                        if(!sortColumnExist)
                            throw new OrganismException(OrganismConstants.VALIDATIONS_SEARCH_PARAM_SORT_COLUMN,
                            "organismSearchBean= '"+organismSearchBean+"'");
                        // An accepted name is passed on unchanged, the same string the numeric
                        // branch would have set.
                        basicDBOrganismSearchBean.getSearchParams().setSortColumn(organismSearchBean.getSearchParams().getSortColumn());
                    }
                }                
            }
        }
        return basicDBOrganismSearchBean;
    }
    
    //---------------------------------------------------------------------------
    public IBasicDBOrganismDAO getOrganismDAO() {
        return organismDAO;
    }
    public void setOrganismDAO(IBasicDBOrganismDAO organismDAO) {
        // Must be set before any other method runs, since every lookup and write goes through this
        // DAO.
        this.organismDAO = organismDAO;
    }
    
}
