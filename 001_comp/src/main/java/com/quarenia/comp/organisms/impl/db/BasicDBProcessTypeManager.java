package com.quarenia.comp.organisms.impl.db;

import com.quarenia.comp.organisms.IProcessTypeManager;
import com.quarenia.comp.organisms.OrganismConstants;
import com.quarenia.comp.organisms.OrganismException;
import com.quarenia.comp.organisms.OrganismSearchBean;
import com.quarenia.comp.organisms.ProcessTypeNode;
import com.quarenia.comp.organisms.ProcessTypeSearchBean;
import com.quarenia.comp.organisms.ResultProcessTypeList;
import com.quarenia.jmp.JMPException;

import java.util.Date;
import java.util.List;

/**
 * Manager de acceso a Tipos de Proceso
 *
 */
public final class BasicDBProcessTypeManager implements IProcessTypeManager  {
	
	
	/**
	 * DAO used to confirm that an organism code exists. It must be set through setOrganismDAO
	 * before any public method is called.
	 */
	private IBasicDBOrganismDAO organismDAO;
	
	
	/**
	 * DAO for process type rows. It must be set through setProcessTypeDAO before any public method
	 * is called.
	 */
	private IBasicDBProcessTypeDAO processTypeDAO;

	
	/**
	 * Returns one process type by code within an organism. Checks run in this order, so the first
	 * failure decides the code: null bean 201, blank code 203, blank organism code 103, unknown
	 * organism 102, no match 202.
	 */
	@SuppressWarnings("unchecked")
	public ProcessTypeNode getProcessType(ProcessTypeSearchBean processTypeSearch, Date dateSearch) throws OrganismException{
		
		try {
			
			//Se valida el objeto. Excepcion: 201
			if (processTypeSearch==null){
				
				// The bean is null here, so the message reads processTypeSearch= 'null'.
				throw new OrganismException(OrganismConstants.VALIDATIONS_PROCESS_TYPE_NULL,
						"processTypeSearch= '" + processTypeSearch + "'" );
			} else {
				
				//Se valida el codigo. Excepcion: 203
				if (processTypeSearch.getCode()==null || "".equals(processTypeSearch.getCode().trim())) {
					
					throw new OrganismException(OrganismConstants.VALIDATIONS_PROCESS_TYPE_CODE_NULL,
							"processTypeSearch= '" + processTypeSearch + "'" );
				}
			}
			
			//Se valida el organismo. Excepcion: 103
			if ( processTypeSearch.getOrganismCode() == null || "".equals(processTypeSearch.getOrganismCode().trim()) ){
				
				throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_CODE_NULL,
						"processTypeSearch= '" + processTypeSearch + "'" );
			}
			
			IBasicDBProcessTypeSearchBean processTypeBean = processTypeDAO.createSearchBean();

			//Se obtiene el id del organismo dando un Exception 102 cuando no lo encuentra
			processTypeBean.setOrganismCode( getOrganismCode(processTypeSearch.getOrganismCode(), processTypeSearch.getOrganismDate()) );
			processTypeBean.setCode(processTypeSearch.getCode());
			
			//Se obtiene la informacion acerca del tipo de proceso. Excepcion 202 si no se encontro informacion
			List listNode = processTypeDAO.search(processTypeBean);
			// A null list and an empty list are both treated as not found.
			if ( listNode==null || listNode.size()==0 ){
				
				throw new OrganismException(OrganismConstants.VALIDATIONS_PROCESS_TYPE_CODE,
						"processTypeSearch= '" + processTypeSearch + "'" );
			}
			
			// Only the first match is used. Any further rows with the same code are ignored.
			IBasicDBProcessTypeBean tmpProcessType = (IBasicDBProcessTypeBean)listNode.get(0);

			//Se llena el objeto processType con la informacion obtenida
			ProcessTypeNode processType		=	new ProcessTypeNode();
			processType.setName( tmpProcessType.getName() );
			processType.setCode( tmpProcessType.getCode() );
			// The organism code is copied from the caller's request, not from the stored row.
			processType.setOrganismCode( processTypeSearch.getOrganismCode() );
			
			return processType;
			
		} catch (JMPException e) {
			// DAO failures in this method surface as 11. Failures inside getOrganismCode already
			// arrive as OrganismException 10 and pass through this catch unchanged.
			throw new OrganismException(OrganismConstants.ERROR_DATABASE_PROCESS_TYPE, e);
		}
		
	}

	
	/**
	 * Resolves each entry with the same rules and codes as getProcessType. The first invalid or
	 * unmatched entry aborts the whole call, so no partly filled array is ever returned.
	 */
	@SuppressWarnings("unchecked")
	public ProcessTypeNode[] getProcessTypes(ProcessTypeSearchBean[] processTypeSearch, Date dateSearch) throws OrganismException {
		
		ProcessTypeNode[] processTypeList = null;
		
		try {
			
			// An empty array is rejected with 201 just like null, so a successful call never
			// returns an empty array.
			if ( processTypeSearch == null || processTypeSearch.length == 0){
				
				throw new OrganismException(OrganismConstants.VALIDATIONS_PROCESS_TYPE_NULL,
						"processTypeSearchList= '" + processTypeSearch + "'" );
			} else {
				
				processTypeList = new ProcessTypeNode[processTypeSearch.length];
				
				for (int k = 0; k < processTypeSearch.length; k++) {
					
					// A new search bean is made for each entry, so criteria from one entry do not
					// carry into the next.
					IBasicDBProcessTypeSearchBean processTypeBean = processTypeDAO.createSearchBean();
					
					//Se valida el objeto. Excepcion: 201
					if (processTypeSearch[k]==null){
						
						throw new OrganismException(OrganismConstants.VALIDATIONS_PROCESS_TYPE_NULL,
								"processTypeSearch= '" + processTypeSearch[k] + "'" );
					} else {
						
						//Se valida el codigo. Excepcion: 203
						if (processTypeSearch[k].getCode()==null || "".equals(processTypeSearch[k].getCode().trim())) {
							
							throw new OrganismException(OrganismConstants.VALIDATIONS_PROCESS_TYPE_CODE_NULL,
									"processTypeSearch= '" + processTypeSearch[k] + "'" );
						}
					}
					
					//Se valida el organismo. Excepcion: 103
					if ( processTypeSearch[k].getOrganismCode() == null || "".equals(processTypeSearch[k].getOrganismCode().trim()) ){
						
						throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_CODE_NULL,
								"processTypeSearch= '" + processTypeSearch[k] + "'" );
					}
					
					//Se obtiene el id del organismo dando un Exception 102 cuando no lo encuentra
					processTypeBean.setOrganismCode( getOrganismCode(processTypeSearch[k].getOrganismCode(), processTypeSearch[k].getOrganismDate()) );
					processTypeBean.setCode(processTypeSearch[k].getCode());
					
					//Se obtiene la informacion acerca del tipo de proceso. Excepcion 202 si no se encontro informacion
					List listNode = processTypeDAO.search(processTypeBean);
					if ( listNode==null || listNode.size()==0 ){
						
						// Unlike getProcessType, this message shows the DAO search bean rather
						// than the caller's entry.
						throw new OrganismException(OrganismConstants.VALIDATIONS_PROCESS_TYPE_CODE,
								"processTypeBean= '" + processTypeBean + "'" );
					}
					
					//Se llena el objeto processType con la informacion obtenida
					ProcessTypeNode processTypeAux		=	new ProcessTypeNode();
					
					IBasicDBProcessTypeBean tmpProcessType = (IBasicDBProcessTypeBean) listNode.get(0);
					
					processTypeAux.setName( tmpProcessType.getName() );
					processTypeAux.setCode( tmpProcessType.getCode() );
					processTypeAux.setOrganismCode( processTypeSearch[k].getOrganismCode() );
					
					// Output slot k always answers input entry k.
					processTypeList[k] = processTypeAux;
				}
			}
			
		} catch (JMPException e) {
			throw new OrganismException(OrganismConstants.ERROR_DATABASE_PROCESS_TYPE, e);
		}
		
		return processTypeList;
		
	}
	
	
	/**
	 * Lists the process types of one organism, paged and sorted by the request's search params.
	 * Checks: null bean 101, blank code 103, unknown organism 102, plus 301 and 302 from
	 * parseSearchParams.
	 */
	@SuppressWarnings("unchecked")
	public ResultProcessTypeList listProcessTypes(OrganismSearchBean organismSearch, Date dateSearch) throws OrganismException{
		
		ProcessTypeNode[] processTypeList = null;
		int size = 0;
		
		try {
			//Se valida el organismo. Excepcion: 101
			if ( organismSearch == null){
				
				throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_NULL,
						"organismSearch= '" + organismSearch + "'" );
			}
			//Se valida el organismo. Excepciones: 103
			if ( organismSearch.getCode() == null || "".equals(organismSearch.getCode().trim()) ){
				
				throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_CODE_NULL,
						"organismSearch= '" + organismSearch + "'" );
			}
			
			// Paging and sort settings are copied before the organism code is set. This step may
			// throw 301 or 302 before any DAO search runs.
			IBasicDBProcessTypeSearchBean processTypeBean = this.parseSearchParams( organismSearch );
			
			//Se obtiene el id del organismo dando un Exception 102 cuando no lo encuentra
			processTypeBean.setOrganismCode( getOrganismCode(organismSearch.getCode(), dateSearch) );
			
			//Se fija la cantidad total de resultados.
			size = processTypeDAO.searchCount(processTypeBean);
			
			//Se obtienen los tipos de proceso del organismo
			List listNode = processTypeDAO.search(processTypeBean);
			
			//Si existen resultados
			if ( listNode!=null && listNode.size()>0 ){
				
				// The array is sized to the rows returned by search. It does not use the
				// searchCount value.
				processTypeList = new ProcessTypeNode[listNode.size()];
				
				for (int k = 0; k < listNode.size(); k++) {
					
					IBasicDBProcessTypeBean tmpProcess = (IBasicDBProcessTypeBean) listNode.get(k);
					processTypeList[k] = new ProcessTypeNode();
					processTypeList[k].setCode( tmpProcess.getCode() );
					processTypeList[k].setName( tmpProcess.getName() );
					// The organism code is copied from the request, not from the stored row.
					processTypeList[k].setOrganismCode( organismSearch.getCode() );
				}
			}
			
		} catch (JMPException e) {
			throw new OrganismException(OrganismConstants.ERROR_DATABASE_PROCESS_TYPE, e);
		}
		
		ResultProcessTypeList resultProcessTypeList;
		// When search returns no rows, processTypeList is null, not an empty array. size still
		// holds whatever searchCount reported.
		resultProcessTypeList 	=	new ResultProcessTypeList(processTypeList, size);
		
		return resultProcessTypeList;
	}
	
	
	/**
	 * Adds a process type under an existing organism. Checks in order: null organism 101, blank
	 * organism code 103, unknown organism 102, null node 201, blank node code 202, code already
	 * used in that organism 204.
	 */
	@SuppressWarnings("unchecked")
	public void insert (OrganismSearchBean organism, ProcessTypeNode node) throws OrganismException {
		
		try {
			
			if ( organism == null ){
				
				throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_NULL,
						"organism= " + organism + "\nprocessType= " + node );
			} else {
				
				//Se valida el id. Excepciones: 102, 103
				if (organism.getCode()==null || "".equals(organism.getCode().trim())) {
					
					throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_CODE_NULL,
							"organism= " + organism + "\nprocessType= " + node );
				} else {
					
					// The organism is looked up here by code, and again by getOrganismCode in the
					// duplicate check below.
					IBasicDBOrganismSearchBean organismSearch = organismDAO.createSearchBean();
					organismSearch.setCode( organism.getCode() );
					List listNode = organismDAO.search(organismSearch);
					if ( listNode==null || listNode.size()==0 ){
						
						throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_CODE,
								"organism= " + organism + "\nprocessType= " + node );
					}
				}
			}
			
			if ( node == null ){
				
				throw new OrganismException(OrganismConstants.VALIDATIONS_PROCESS_TYPE_NULL,
						"organism= " + organism + "\nprocessType= " + node );
			} else {
				
				//Se valida el codigo del proceso. Excepcion: 202
				if (node.getCode()==null || "".equals(node.getCode().trim())) {
					
					throw new OrganismException(OrganismConstants.VALIDATIONS_PROCESS_TYPE_CODE,
							"organism= " + organism + "\nprocessType= " + node );
				} else {
					
					//Se valida si ya existe un tipo y Exception 204 si es asi
					IBasicDBProcessTypeSearchBean processTypeSearch = processTypeDAO.createSearchBean();
					processTypeSearch.setCode(node.getCode());
					processTypeSearch.setOrganismCode( getOrganismCode(organism.getCode(), null) );
					List listNode = processTypeDAO.search(processTypeSearch);
					// Any existing row with this code in the organism blocks the insert with 204.
					// The check and the insert are separate DAO calls.
					if ( listNode!=null && listNode.size()>0 ){
						
						throw new OrganismException(OrganismConstants.VALIDATIONS_PROCESS_TYPE_CODE_EXIST,
								"organism= " + organism + "\nprocessType= " + node );
					} else {
						
						IBasicDBProcessTypeBean processTypeBean = processTypeDAO.createBean();

						processTypeBean.setCode(node.getCode());
						// The stored organism code, as resolved for the duplicate check, is
						// written to the new row.
						processTypeBean.setOrganismCode( processTypeSearch.getOrganismCode() );
						processTypeBean.setName(node.getName());

						//Se inserta el node
						processTypeDAO.insert(processTypeBean);
					}
				}
				
			}
			
		} catch (JMPException e) {
			throw new OrganismException(OrganismConstants.ERROR_DATABASE_PROCESS_TYPE, e);
		}
	}

	
	/**
	 * Finds a process type by its current code and organism, then applies node's organism, code
	 * and name. Codes: 201/203/103 for the request, 102 unknown organism, 202 not found,
	 * 201/103/102 for node, 204 code already taken in the target organism.
	 */
	@SuppressWarnings("unchecked")
	public void update(ProcessTypeSearchBean processTypeSearch, ProcessTypeNode node) throws OrganismException{
		
		try {
			
			//Se valida el processTypeSearch. Excepciones: 201, 202, 203, 103
			if ( processTypeSearch == null){
				
				throw new OrganismException(OrganismConstants.VALIDATIONS_PROCESS_TYPE_NULL,
						"processTypeSearch= '" + processTypeSearch + "'" );
			} else {
				
				//Se valida el code. Excepciones: 202, 203, 103
				if (processTypeSearch.getCode()==null || "".equals(processTypeSearch.getCode().trim())) {
					
					throw new OrganismException(OrganismConstants.VALIDATIONS_PROCESS_TYPE_CODE_NULL,
							"processTypeSearch= '" + processTypeSearch + "'" );
				} else {
					
					//Se valida el organismo. Excepciones: 202, 103
					if ( processTypeSearch.getOrganismCode() == null || "".equals(processTypeSearch.getOrganismCode().trim()) ){
						
						throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_CODE_NULL,
								"processTypeSearch= '" + processTypeSearch + "'" );
					} else {
						
						IBasicDBProcessTypeSearchBean processTypeSearchBean = processTypeDAO.createSearchBean();
						
						//Se obtiene el id del organismo dando un Exception 102 cuando no lo encuentra
						processTypeSearchBean.setOrganismCode( getOrganismCode(processTypeSearch.getOrganismCode(), processTypeSearch.getOrganismDate()) );
						processTypeSearchBean.setCode(processTypeSearch.getCode());
						
						//Se obtiene la informacion acerca del procesos. Excepcion 202 si no se encontro informacion
						List listNode = processTypeDAO.search(processTypeSearchBean);
						if ( listNode==null || listNode.size()==0 ){
							
							throw new OrganismException(OrganismConstants.VALIDATIONS_PROCESS_TYPE_CODE,
									"processTypeSearch= '" + processTypeSearch + "'" );
						} else {
							
							// This row is modified in place and written back with update at the
							// end.
							IBasicDBProcessTypeBean processTypeBean = (IBasicDBProcessTypeBean) listNode.get(0);
							
							//Se valida el node. Excepciones: 201, 103, 102, 204
							if (node==null) {

								throw new OrganismException(OrganismConstants.VALIDATIONS_PROCESS_TYPE_NULL,
										"processTypeSearch= '" + processTypeSearch + "\nprocessType= " + node );
							} else {
								
								//Se valida el id del organismo. Excepcion: 103
								if (node.getOrganismCode()==null || "".equals(node.getOrganismCode().trim())) {
									
									throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_CODE_NULL,
											"processTypeSearch= '" + processTypeSearch + "\nprocessType= " + node );
								} else {
									
									//Se obtiene el id del organismo dando un Exception 102 cuando no lo encuentra
									IBasicDBOrganismSearchBean organismSearch = organismDAO.createSearchBean();
									organismSearch.setCode( node.getOrganismCode() );
									
									//Se obtiene la informacion acerca del organismo. Excepcion 102 si no se encontro informacion
									listNode = organismDAO.search(organismSearch);
									if ( listNode==null || listNode.size()==0 ){
										
										throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_CODE,
												"processTypeSearch= '" + processTypeSearch + "\nprocessType= " + node );
									} else {
										
										// The organism is switched to node's organism first, so
										// the duplicate check below searches the target organism.
										processTypeBean.setOrganismCode(organismSearch.getCode());
										
										//Se valida el codigo del tipo de proceso; un codigo en blanco mantiene el actual
										String code = (node.getCode()!=null && ! "".equals(node.getCode().trim())) ? node.getCode() : processTypeBean.getCode();
										
										//Se valida si es distinto al existente o si el tipo cambia de organismo
										if (!code.equals( processTypeBean.getCode() ) || !processTypeBean.getOrganismCode().equals( processTypeSearchBean.getOrganismCode() )) {
											
											//Se valida si ya existe un proceso con el mismo codigo y Exception 204 si es asi
											processTypeSearchBean = processTypeDAO.createSearchBean();
											processTypeSearchBean.setCode(code);
											processTypeSearchBean.setOrganismCode( processTypeBean.getOrganismCode() );
											listNode = processTypeDAO.search(processTypeSearchBean);
											if ( listNode!=null && listNode.size()>0 ){
												
												throw new OrganismException(OrganismConstants.VALIDATIONS_PROCESS_TYPE_CODE_EXIST,
														"processTypeSearch= '" + processTypeSearch + "\nprocessType= " + node);
											}
											
											processTypeBean.setCode(code);
										}
										
										// The name is always overwritten from node, even when it
										// is null.
										processTypeBean.setName(node.getName());
										//Se actualiza el node
										processTypeDAO.update(processTypeBean);
									}
								}
							}
						}
					}
				}
			}
			
		} catch (JMPException e) {
			throw new OrganismException(OrganismConstants.ERROR_DATABASE_PROCESS_TYPE, e);
		}
	}
	
	
	/**
	 * Obtiene el codigo del organismo.
	 * 
	 * @param organismCode java.lang.String
	 * @param dateSearch java.util.Date
	 * 
	 * @return resultOrganismCode java.lang.String
	 * 
	 * @throws OrganismException
	 */
	@SuppressWarnings("unchecked")
	private String getOrganismCode(String organismCode, Date dateSearch) throws OrganismException{
		
		// Returns the code of the first organism whose code matches; no match raises 102. DAO
		// failures here raise 10, not the 11 used by the public methods.
		try {
			IBasicDBOrganismSearchBean organismBean = organismDAO.createSearchBean();
			organismBean.setCode(organismCode);
			List listNode = organismDAO.search(organismBean);
			if ( listNode!=null && listNode.size()>0 ){
				
				IBasicDBOrganismBean organism = (IBasicDBOrganismBean)listNode.get(0);
				String resultOrganismCode = organism.getCode();
				return resultOrganismCode;
			}
				
			throw new OrganismException(OrganismConstants.VALIDATIONS_ORGANISM_CODE,
				"organismCode= " + organismCode );
			
		} catch (JMPException e) {
			throw new OrganismException(OrganismConstants.ERROR_DATABASE_ORGANISM, e);
		}
	}
	
	
	/**
	 * 
	 * Convierte los parametros buscados de Organismo en parametros
	 * de tipo de proceso, posteriormente utilizables por el DAO.
	 * 
	 * @param organismSearchBean
	 * @return IBasicDBProcessTypeSearchBean
	 * @throws OrganismException
	 */
	private IBasicDBProcessTypeSearchBean parseSearchParams(OrganismSearchBean organismSearchBean) throws OrganismException {
		
		// A new bean is returned even when the input or its search params are null. In that case
		// no paging or sort settings are copied.
		IBasicDBProcessTypeSearchBean basicDBProcessTypeSearchBean = processTypeDAO.createSearchBean();
		
		//carga los parametros de busqueda en caso de estar definidos	
		if ( organismSearchBean!=null && organismSearchBean.getSearchParams()!=null ){	
			
			if ( new Integer( organismSearchBean.getSearchParams().getFromIndex() )!=null ){
				basicDBProcessTypeSearchBean.getSearchParams().setFromIndex( organismSearchBean.getSearchParams().getFromIndex() );
			}
			if ( new Integer( organismSearchBean.getSearchParams().getToIndex() )!=null ){
				basicDBProcessTypeSearchBean.getSearchParams().setToIndex( organismSearchBean.getSearchParams().getToIndex() );
			}
			
			//valida el limite de resultados
			if ( new Integer( basicDBProcessTypeSearchBean.getSearchParams().getFromIndex() )!=null
					&& new Integer( basicDBProcessTypeSearchBean.getSearchParams().getToIndex() )!=null
					&& basicDBProcessTypeSearchBean.getSearchParams().getToIndex() - basicDBProcessTypeSearchBean.getSearchParams().getFromIndex() > OrganismConstants.NUM_MAX_ITEMS ){
				
				// The window toIndex - fromIndex may be at most 200. For example, 0 to 200 passes
				// and 0 to 201 raises 302.
				throw new OrganismException(OrganismConstants.VALIDATIONS_SEARCH_PARAM_PAGING_TO_LONG,
					"organismSearchBean= '" + organismSearchBean + "'" );
			}
			
			//se fija el sentido del orden de los resultados
			if ( new Boolean( organismSearchBean.getSearchParams().getAscending() )!=null ){	
				basicDBProcessTypeSearchBean.getSearchParams().setAscending( organismSearchBean.getSearchParams().getAscending() );
			}
			//valida la columna por la cual se ordenan los resultados
			if ( organismSearchBean.getSearchParams().getSortColumn()!=null && ! "".equals(organismSearchBean.getSearchParams().getSortColumn().trim()) ) {
				try {	
					
					// A numeric sortColumn maps 1 to id, 2 to organismCode, 3 to code and 4 to
					// name. Any other number leaves the sort column unset, with no error.
					int sortColumn = new Integer(organismSearchBean.getSearchParams().getSortColumn());
					switch(sortColumn) {
						
						case 1:
							basicDBProcessTypeSearchBean.getSearchParams().setSortColumn(IBasicDBProcessTypeBean.COLUMN_ID_PROCESS_TYPE_ID);
						break;
						
						case 2:
							basicDBProcessTypeSearchBean.getSearchParams().setSortColumn(IBasicDBProcessTypeBean.COLUMN_ID_PROCESS_TYPE_ORGANISM_CODE);
						break;
						
						case 3:
							basicDBProcessTypeSearchBean.getSearchParams().setSortColumn(IBasicDBProcessTypeBean.COLUMN_ID_PROCESS_TYPE_CODE);
						break;
						
						case 4:
							basicDBProcessTypeSearchBean.getSearchParams().setSortColumn(IBasicDBProcessTypeBean.COLUMN_ID_PROCESS_TYPE_NAME);
						break;
						
					}				
				} catch (NumberFormatException e) {
					// A non-numeric value must equal one of the four column names exactly, or 301
					// is raised. The earlier trim applies only to the blank check, so " name" is
					// rejected.
					boolean sortColumnExist = false;
					if ( IBasicDBProcessTypeBean.COLUMN_ID_PROCESS_TYPE_ID.equals(organismSearchBean.getSearchParams().getSortColumn()) ){
						sortColumnExist = true;
					}
					if ( IBasicDBProcessTypeBean.COLUMN_ID_PROCESS_TYPE_ORGANISM_CODE.equals(organismSearchBean.getSearchParams().getSortColumn()) ){
						sortColumnExist = true;
					}
					if ( IBasicDBProcessTypeBean.COLUMN_ID_PROCESS_TYPE_CODE.equals(organismSearchBean.getSearchParams().getSortColumn()) ){
						sortColumnExist = true;
					}
					if ( IBasicDBProcessTypeBean.COLUMN_ID_PROCESS_TYPE_NAME.equals(organismSearchBean.getSearchParams().getSortColumn()) ){
						sortColumnExist = true;
					}
					if ( ! sortColumnExist ){
						
						throw new OrganismException(OrganismConstants.VALIDATIONS_SEARCH_PARAM_SORT_COLUMN,
							"organismSearchBean= '" + organismSearchBean + "'" );
					}
					basicDBProcessTypeSearchBean.getSearchParams().setSortColumn( organismSearchBean.getSearchParams().getSortColumn() );
				}
			}
			
		} // fin if (organismSearchBean!=null && organismSearchBean.getSearchParams()!=null)
		
		return basicDBProcessTypeSearchBean;
	}

	/**
	 * @return the processTypeDAO
	 */
	public IBasicDBProcessTypeDAO getProcessTypeDAO() {
		return processTypeDAO;
	}

	/**
	 * @param processTypeDAO the processTypeDAO to set
	 */
	public void setProcessTypeDAO(IBasicDBProcessTypeDAO processTypeDAO) {
		this.processTypeDAO = processTypeDAO;
	}

	/**
	 * @return the organismDAO
	 */
	public IBasicDBOrganismDAO getOrganismDAO() {
		return organismDAO;
	}

	/**
	 * @param organismDAO the organismDAO to set
	 */
	public void setOrganismDAO(IBasicDBOrganismDAO organismDAO) {
		this.organismDAO = organismDAO;
	}

}
