/*
 * Describes the stored query REQ_Info, which returns the NomChoix column of every Choix record
 * whose IDTombola equals the IDTable parameter. The query is given twice: as SQL text from
 * getRequeteSQL and as a clause tree from initArbre, built in the order SELECT, FROM, WHERE,
 * LIMIT. GWDPTombola registers it through ajouterRequeteWDR.
 */
package com.peltavel.tombola.wdgen;

import com.peltavel.tombola.R;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

import java.util.LinkedList;

public class GWDRREQ_Info extends WDDescRequeteWDR
{

	/**
	 * getIdWDR and getNomFichierWDR point at the same raw resource, req_info, one by id and the
	 * other by name.
	 */
	public int getIdWDR()
	{
		return R.raw.req_info;
	}

	public String getNomFichierWDR()
	{
		return "req_info";
	}

	public String getNomLogique()
	{
		return "REQ_Info";
	}

	public String getRequeteSQL()
	{
		return "SELECT \r\n\tChoix.NomChoix AS NomChoix\r\nFROM \r\n\tChoix\r\nWHERE \r\n\tChoix.IDTombola = {IDTable#0}";
	}

	/**
	 * a and b both map index 0, the only file in the query, to "Choix", and return null for any
	 * other index.
	 */
	public  String a(int indice)
	{
		switch(indice)
		{
		case 0:
			return "Choix";
		default:
			break;
		}
		return null;
	}

	public  String b(int indice)
	{
		switch(indice)
		{
		case 0:
			return "Choix";
		default:
			break;
		}
		return null;
	}

	public Requete initArbre()
	{
		Requete _requete=new Requete(1);
		{
			Select _select=new Select();
			_select.nbRubriques=1;
			{
				Rubrique _rubrique=new Rubrique();
				_rubrique.nom="NomChoix";
				_rubrique.alias="NomChoix";
				_rubrique.nomFichier="Choix";
				_rubrique.aliasFichier="Choix";
				_select.ajouterElement(_rubrique);
			}
			_requete.ajouterClause(_select);
		}
		{
			Clause _clause=new From();
			{
				Item _fichier=new Fichier();
				_fichier.nom="Choix";
				_fichier.alias="Choix";
				_clause.ajouterElement(_fichier);
			}
			_requete.ajouterClause(_clause);
		}
		{
			Clause _clause=new Where();
			{
				// Operands are added column first, then parameter, giving the left and right sides
				// of "="; each block creates the list if it is still null, so neither depends on
				// the other having run first.
				Expression _expression=new Expression(9, "=", "Choix.IDTombola = {IDTable}");
				{
					Rubrique _rubrique=new Rubrique();
					_rubrique.nom="Choix.IDTombola";
					_rubrique.alias="IDTombola";
					_rubrique.nomFichier="Choix";
					_rubrique.aliasFichier="Choix";
					if(_expression.operandes==null)
					{
						_expression.operandes=new LinkedList<>();
					}
					_expression.operandes.add(_rubrique);
				}
				{
					Parametre _parametre=new Parametre();
					_parametre.nom="IDTable";
					if(_expression.operandes==null)
					{
						_expression.operandes=new LinkedList<>();
					}
					_expression.operandes.add(_parametre);
				}
				_clause.ajouterElement(_expression);
			}
			_requete.ajouterClause(_clause);
		}
		{
			// Adds a LIMIT clause with type, count and offset all set to zero.
			Limit _limit=new Limit();
			_limit.type=0;
			_limit.nombre=0;
			_limit.decalage=0;
			_requete.ajouterClause(_limit);
		}
		return _requete;
		
	}
}
